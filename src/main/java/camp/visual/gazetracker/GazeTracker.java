package camp.visual.gazetracker;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import camp.visual.gazetracker.callback.GazeInitCallback;
import camp.visual.gazetracker.callback.InitializationCallback;
import camp.visual.gazetracker.constant.InitializationErrorType;
import camp.visual.gazetracker.constant.UserStatusOption;
import camp.visual.gazetracker.gaze.GazeInfo;

/**
 * @brief SDK 메인 Engine API 클래스
 * @details SDK의 모든 기능은 GazeTracker를 통해서 execute 해야한다. GazeTracker를 통해서만 사용자는 model에 calibration을 하거나 실제 응용 단계에서 gaze 데이터를 제공받을 수 있다. 따라서 다른 모든 클래스들은 GazeTracker의 하위 개념으로 친다. 이 모든 기능을 제어하려면 우선 GazeTracker가 존재하고 이를 retain 하고 있어야 한다.
 */
public class GazeTracker extends GazeTrackerCore {
    /**
     * 초기화 결과를 callback에 전달한다. 성공 시 이 instance를, 실패 시 null을 전달한다.
     */
    @Override
    protected void onInitialize(GazeTrackerCore engine, InitializationErrorType error, GazeInitCallback callback) {
        if (engine != null) {
            // The cast cannot fail for instances made by the factory methods, since both pass an
            // InitializationCallback; any other GazeInitCallback would throw ClassCastException
            // here.
            // On success the callback receives this instance rather than the engine argument.
            ((InitializationCallback) callback).onInitialized(this, error);
        } else {
            // On failure the callback receives null, so only the error value tells callers what
            // went wrong.
            ((InitializationCallback) callback).onInitialized(null, error);
        }
    }

    /**
     * @brief GazeTracker를 초기화한다.
     * @details GazeTracker 클래스의 생성자는 사용자가 사용할 수 없으며, engine instance 객체는 static 함수를 통해서만 생성할 수 있다.
     * @param context 초기화 시 사용할 context
     * @param licenseKey engine key
     * @param initializationCallback engine instance 생성에 따라 성공, 실패 여부를 전달받는 callback 인터페이스
     */
    public static void initGazeTracker(final Context context, final String licenseKey, @NonNull InitializationCallback initializationCallback) {
        // The new instance is not kept here; callers get it only through the callback. Three
        // threads sits within the 1 to 8 range the constructor allows.
        new GazeTracker(context, licenseKey, 3, false, initializationCallback, null);
    }

    /**
     * @brief GazeTracker를 초기화한다. (사용자 상태 정보 수신 가능 버전)
     * @details GazeTracker 클래스의 생성자는 사용자가 사용할 수 없으며, engine instance 객체는 static 함수를 통해서만 생성할 수 있다.
     * @param context 초기화 시 사용할 context
     * @param licenseKey engine key
     * @param initializationCallback engine instance 생성에 따라 성공, 실패 여부를 전달받는 callback 인터페이스
     * @param userStatusOption 전달받을 사용자 상태 정보 관련 필드
     */
    public static void initGazeTracker(final Context context, final String licenseKey, @NonNull InitializationCallback initializationCallback, @Nullable UserStatusOption userStatusOption) {
        // Same settings as the other overload; a null userStatusOption is allowed.
        new GazeTracker(context, licenseKey, 3, false, initializationCallback, userStatusOption);
    }

    /**
     * @brief 초기화된 instance 객체를 해제
     * @details GazeTracker의 내부 객체를 해제(release)한다. GazeTracker객체의 모든 기능을 멈추고 더 이상 필요 없을 때 사용한다.
     * @param gazeTracker 해제 대상 instance 객체
     */
    public static void deinitGazeTracker(GazeTracker gazeTracker) {
        // A null argument throws NullPointerException.
        gazeTracker.release();
    }

    /**
     * Protected, so outside code creates instances only through initGazeTracker or a subclass.
     */
    protected GazeTracker(@NonNull Context c, @Nullable String licenseKey, @IntRange(from = 1, to = 8) int threads, boolean androidGl, @NonNull InitializationCallback initializationCallback, @Nullable UserStatusOption userStatusOption){
        super(c, licenseKey, threads, androidGl, initializationCallback, userStatusOption);
    }

    /**
     * All event hooks below are no-ops here; a subclass can override them to react to tracking,
     * calibration and lifecycle events.
     */
    @Override
    protected void onSetGazeDataTracking(GazeInfo gazeInfo, long ts, PointF gaze_px, long gaze_duration, PointF gaze_dpx) {

    }

    @Override
    protected void onSetGazeDataNotTracking(GazeInfo gazeInfo, long ts, long gaze_duration) {

    }

    @Override
    protected void onCalibrationProgress(float progress){

    }

    @Override
    protected void onCalibrationNextPoint(float x, float y){

    }

    @Override
    protected void onCalibrationFinished(double[] calibrationData){

    }

    @Override
    protected void onGazeTrackerInit(Context c) {
    }

    @Override
    protected void onStartTracking(){
    }

    @Override
    protected void onStopTracking(){
    }

    @Override
    protected void onStartCalibration(boolean clearPreviousCalibration){

    }

    @Override
    protected void onStopCalibration(){

    }

    @Override
    protected void onGazeTrackerRelease() {

    }
}

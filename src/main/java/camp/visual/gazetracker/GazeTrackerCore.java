package camp.visual.gazetracker;

import android.content.Context;
import android.graphics.PointF;

import camp.visual.gazetracker.callback.GazeInitCallback;
import camp.visual.gazetracker.constant.InitializationErrorType;
import camp.visual.gazetracker.constant.UserStatusOption;
import camp.visual.gazetracker.gaze.GazeInfo;
import camp.visual.gazetracker.license.LicenseServer;

/**
 * Base of GazeTracker: initialises the tracker behind the licence check and releases it.
 * Tracking and calibration events come from a licensed tracker's engine through the hooks below.
 */
public abstract class GazeTrackerCore {

    /**
     * Initialise: onGazeTrackerInit, then the licence server decides on the key, and onInitialize
     * gets this instance on success or null on refusal.
     */
    protected GazeTrackerCore(Context c, String licenseKey, int threads, boolean androidGl, GazeInitCallback callback, UserStatusOption userStatusOption) {
        onGazeTrackerInit(c);
        if (LicenseServer.accepts(licenseKey)) {
            onInitialize(this, InitializationErrorType.ERROR_NONE, callback);
        } else {
            onInitialize(null, InitializationErrorType.ERROR_LICENSE_REFUSED, callback);
        }
    }

    /**
     * Release the tracker.
     */
    public void release() {
        onGazeTrackerRelease();
    }

    protected abstract void onInitialize(GazeTrackerCore engine, InitializationErrorType error, GazeInitCallback callback);

    protected abstract void onSetGazeDataTracking(GazeInfo gazeInfo, long ts, PointF gaze_px, long gaze_duration, PointF gaze_dpx);

    protected abstract void onSetGazeDataNotTracking(GazeInfo gazeInfo, long ts, long gaze_duration);

    protected abstract void onCalibrationProgress(float progress);

    protected abstract void onCalibrationNextPoint(float x, float y);

    protected abstract void onCalibrationFinished(double[] calibrationData);

    protected abstract void onGazeTrackerInit(Context c);

    protected abstract void onStartTracking();

    protected abstract void onStopTracking();

    protected abstract void onStartCalibration(boolean clearPreviousCalibration);

    protected abstract void onStopCalibration();

    protected abstract void onGazeTrackerRelease();
}

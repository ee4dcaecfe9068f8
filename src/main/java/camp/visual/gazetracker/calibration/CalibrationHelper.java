package camp.visual.gazetracker.calibration;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import camp.visual.gazetracker.common.Orientation;
import camp.visual.gazetracker.debug.DebugLogger;
import camp.visual.gazetracker.device.DeviceMeta;
import camp.visual.gazetracker.util.ScreenSize;

/**
 * The calibration helper for using calibration.
 *
 */
public class CalibrationHelper {

    private static final String TAG = CalibrationHelper.class.getSimpleName();

    private Context context;
    private boolean isInit;
    /**
     * Stays PORTRAIT until the first conversion call reads the display. After release it keeps the
     * last value read.
     */
    private int screen_orientation = Orientation.PORTRAIT;
    private DeviceMeta deviceMeta;

    /**
     * constructor
     *
     * @param context      application context
     * @param deviceMeta   DeviceMeta
     */
    public CalibrationHelper(Context context, DeviceMeta deviceMeta) {
        DebugLogger.e(TAG,  "CalibrationHelper init");
        this.context = context;
        this.deviceMeta = deviceMeta;
        isInit = true;
    }

    /**
     * release
     */
    public void release() {
        DebugLogger.e(TAG,  "CalibrationHelper release");
        // The conversion methods dereference deviceMeta, so they must not be called after release.
        isInit = false;
        context = null;
        deviceMeta = null;
    }

    /**
     * update Orientation : current orientation
     */
    private void updateOrientation() {
        // Guards against use after release, when context is null.
        if (!isInit) {
            return;
        }

        screen_orientation = Orientation.getCurrentOrientation(context);
    }

    /**
     * get screen area region
     *
     * This is for calculating the gaze accuracy.
     * After gaze collecting, calculate the gaze accuracy for missed outer region of screen.
     * this is default padding size (0.1f, 0.1f)
     * @return the screen area region.
     */
    public RectF getWholeScreenRegion() {
        // Trims 10% from each side, which is 20% per axis. On a 1080x1920 screen the result is
        // left 108, top 192, right 972, bottom 1728.
        return getWholeScreenRegion(0.1f, 0.1f);
    }

    /**
     * get screen area region
     *
     * This is for calculating the gaze accuracy.
     * After gaze collecting, calculate the gaze accuracy for missed outer region of screen.
     *
     * @param padding_x ratio value for removing outside screen gaze.
     * @param padding_y ratio value for removing outside screen gaze.
     * @return the screen area region.
     */
    public RectF getWholeScreenRegion(float padding_x, float padding_y) {
        // getWholeScreenRect builds a new RectF on every call, so this one can be changed in place
        // and returned.
        RectF whole_screen_size = getWholeScreenRect();

        // The size is read before the edges move, so both sides shrink by the same share of the
        // full size.
        float width = whole_screen_size.width();
        float height = whole_screen_size.height();

        // Padding applies to each side. A padding of 0.5 gives zero width, and above 0.5 left
        // passes right.
        whole_screen_size.left += padding_x * width;
        whole_screen_size.right -= padding_x * width;
        whole_screen_size.top += padding_y * height;
        whole_screen_size.bottom -= padding_y * height;

        return whole_screen_size;
    }

    /**
     * modify region screen axis to camera axis.
     *
     * @param min_x left of Rectangle
     * @param min_y top of Rectangle
     * @param max_x right of Rectangle
     * @param max_y bottom of Rectangle
     *
     * @return Converted screen region to camera axis.
     */
    public RectF modifyScreen2Camera(float min_x, float min_y, float max_x, float max_y) {
        // The orientation is read again on every call, so a rotation since the last call is
        // applied.
        updateOrientation();

        return deviceMeta.screen2camera(new RectF(min_x, min_y, max_x, max_y), screen_orientation);
    }

    /**
     * modify region camera axis to screen axis.
     *
     * @param min_x left of Rectangle
     * @param min_y top of Rectangle
     * @param max_x right of Rectangle
     * @param max_y bottom of Rectangle
     *
     * @return Converted camera region to screen axis.
     */
    public RectF modifyCamera2Screen(float min_x, float min_y, float max_x, float max_y) {
        updateOrientation();

        return deviceMeta.camera2screen(new RectF(min_x, min_y, max_x, max_y), screen_orientation);
    }

    /**
     * modify point screen axis to camera axis.
     *
     * @param screen_point target screen point
     *
     * @return Converted screen point to camera axis.
     */
    public PointF modifyScreen2Camera(PointF screen_point) {
        updateOrientation();

        return deviceMeta.screen2camera(screen_point, screen_orientation);
    }

    /**
     * modify point camera axis to screen axis.
     *
     * @param camera_point target camera point
     *
     * @return Converted camera point to screen axis.
     */
    public PointF modifyCamera2Screen(PointF camera_point) {
        updateOrientation();

        return deviceMeta.camera2screen(camera_point, screen_orientation);
    }

    /**
     * @return Rectangle of whole screen
     *
     * Get Rectangle of screen size
     */
    private RectF getWholeScreenRect() {
        ScreenSize screenSize = new ScreenSize();
        screenSize.setScreenSize(context);
        // Pixel rectangle anchored at 0,0 and sized by ScreenSize.
        return new RectF(0,0,screenSize.screenWidth, screenSize.screenHeight);
    }

    /**
     * check Rectangular is in the screen area
     *
     * @param min_x left of Rectangle
     * @param min_y top of Rectangle
     * @param max_x right of Rectangle
     * @param max_y bottom of Rectangle
     * @return true - in screen and not empty, false - otherwise.
     */
    public boolean isRegionInWholeScreen(float min_x, float min_y, float max_x, float max_y) {
        RectF screenSize = getWholeScreenRect();

        // Bounds are inclusive, so coordinates on the screen border pass. Each coordinate is
        // checked on its own.
        if(min_x < screenSize.left || min_x > screenSize.right || max_x < screenSize.left || max_x > screenSize.right ||
                min_y < screenSize.top || min_y > screenSize.bottom || max_y < screenSize.top || max_y > screenSize.bottom) {
            return false;
        }

        // A zero or negative width or height counts as empty, even when the rectangle lies inside the screen.
        if(max_x - min_x <= 0 || max_y - min_y <= 0) {
            return false;
        }

        return true;
    }
}

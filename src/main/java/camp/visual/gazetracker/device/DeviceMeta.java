package camp.visual.gazetracker.device;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SizeF;
import android.view.WindowManager;

import camp.visual.gazetracker.common.Orientation;
import camp.visual.gazetracker.debug.DebugLogger;

/**
 * class for meta data of device
 *
 * This Class Provides Device DPI, Calculation screen size and Coordinate System.
 *
 */
public class DeviceMeta {
    private static final String TAG = DeviceMeta.class.getSimpleName();

    private static final float INCH_TO_MM = 25.4f;

    private SizeF screenSize;           // size of screen (in mm).
    private PointF screenOrigin;        // position of camera (in screen axis).
    private float ppm;                  // pixels per mm.

    /**
     * @return size of screen (in mm).
     */
    public SizeF getScreenSize() {
        return screenSize;
    }

    /**
     * constructor
     *
     * @param context           application Context
     * @param screen_origin_x   position of camera (x, screen axis).
     * @param screen_origin_y   position of camera (y, screen axis).
     */
    public DeviceMeta(Context context, float screen_origin_x, float screen_origin_y) {
        // Offset in mm, added after scaling and flipping y. In PORTRAIT the screen's top-left
        // pixel maps exactly to this point.
        screenOrigin = new PointF(screen_origin_x, screen_origin_y);

        calculateScreenSize(context);
    }

    /**
     * modify point screen axis to camera axis.
     *
     * @param screen_point target screen point
     * @param orientation current camera orientation
     *
     * @return Converted screen point to camera axis.
     */
    public PointF screen2camera(PointF screen_point, int orientation) {
        PointF camera_axis_point = new PointF();
        DebugLogger.i(TAG, "screen2camera(screen_point, orientation)" + screen_point);
        if(orientation == Orientation.PORTRAIT) {
            // Converts screen pixels to mm. With ppm 16, (160, 320) becomes (10, 20).
            camera_axis_point.x = screen_point.x / ppm;
            camera_axis_point.y = screen_point.y / ppm;
        } else if(orientation == Orientation.PORTRAIT_R) {
            // The rotated cases map back into the natural portrait frame. screenSize holds the
            // portrait width and height in mm.
            camera_axis_point.x = screenSize.getWidth() - (screen_point.x / ppm);
            camera_axis_point.y = screenSize.getHeight() - (screen_point.y / ppm);
        } else if(orientation == Orientation.LANDSCAPE) {
            camera_axis_point.x = screenSize.getWidth() - (screen_point.y / ppm);
            camera_axis_point.y = (screen_point.x / ppm);
        } else if(orientation == Orientation.LANDSCAPE_R) {
            camera_axis_point.x = (screen_point.y / ppm);
            camera_axis_point.y = screenSize.getHeight() - (screen_point.x / ppm);
        }

        // Camera y grows opposite to screen y. It is negated after the orientation mapping and
        // before the origin shift.
        camera_axis_point.y = -camera_axis_point.y;

        camera_axis_point.x += screenOrigin.x;
        camera_axis_point.y += screenOrigin.y;

        return camera_axis_point;
    }

    /**
     * modify point camera axis to screen axis.
     *
     * @param camera_point target camera point
     * @param orientation current camera orientation
     *
     * @return Converted camera point to screen axis.
     */
    public PointF camera2screen(PointF camera_point, int orientation) {
        PointF screen_axis_point = new PointF();
        DebugLogger.d(TAG, "camera2Screen:" + camera_point);
        DebugLogger.d(TAG, "getGazePoint ratio 1mmToPx " + ppm);

        if(orientation == Orientation.PORTRAIT) {
            // Runs in the inverse order of screen2camera: remove the origin, undo the y flip and
            // orientation in mm, then scale to pixels.
            screen_axis_point.x = camera_point.x - screenOrigin.x;
            screen_axis_point.y = -(camera_point.y - screenOrigin.y);
        } else if(orientation == Orientation.PORTRAIT_R) {
            screen_axis_point.x = screenSize.getWidth() - (camera_point.x - screenOrigin.x);
            screen_axis_point.y = screenSize.getHeight() + (camera_point.y - screenOrigin.y);
        } else if(orientation == Orientation.LANDSCAPE) {
            screen_axis_point.x = -(camera_point.y - screenOrigin.y);
            screen_axis_point.y = screenSize.getWidth() - (camera_point.x - screenOrigin.x);
        } else if(orientation == Orientation.LANDSCAPE_R) {
            screen_axis_point.x = screenSize.getHeight() + (camera_point.y - screenOrigin.y);
            screen_axis_point.y = camera_point.x - screenOrigin.x;
        }

        // Scaling comes last because the screenSize terms above are in mm.
        screen_axis_point.x *= ppm;
        screen_axis_point.y *= ppm;

        DebugLogger.v(TAG, "getGazePoint result :"+ screen_axis_point);
        return screen_axis_point;
    }

    /**
     * modify region screen axis to camera axis.
     *
     * @param screen_rect region rectangle (screen axis)
     * @param orientation current camera orientation
     *
     * @return Converted screen region to camera axis.
     */
    public RectF screen2camera(RectF screen_rect, int orientation) {
        PointF tl = new PointF(screen_rect.left, screen_rect.top);
        PointF br = new PointF(screen_rect.right, screen_rect.bottom);

        tl = screen2camera(tl, orientation);
        br = screen2camera(br, orientation);

        // The y flip turns the screen top into the larger camera y. So top holds the max and
        // bottom the min, and height() of this RectF is negative.
        RectF result = new RectF(Math.min(tl.x, br.x),
                Math.max(tl.y, br.y),
                Math.max(tl.x, br.x),
                Math.min(tl.y, br.y));

        DebugLogger.i(TAG, "screen2Camera():" + screen_rect + "->" + result);
        return result;
    }

    /**
     * modify region camera axis to screen axis.
     *
     * @param camera_rect region rectangle (camera axis)
     * @param orientation current camera orientation
     *
     * @return Converted camera region to screen axis.
     */
    public RectF camera2screen(RectF camera_rect, int orientation) {
        PointF tl = new PointF(camera_rect.left, camera_rect.top);
        PointF br = new PointF(camera_rect.right, camera_rect.bottom);

        tl = camera2screen(tl, orientation);
        br = camera2screen(br, orientation);

        // Back in the screen axis y grows downward, so the usual min/max order applies.
        return new RectF(Math.min(tl.x, br.x),
                Math.min(tl.y, br.y),
                Math.max(tl.x, br.x),
                Math.max(tl.y, br.y));
    }

    /**
     * Calculate pixels per mm and screen size in mm.
     *
     * @param context Context
     */
    private void calculateScreenSize(Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display, including the areas under the system bars.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        // Only xdpi is read, so one scale serves both axes. At 420 dpi, ppm is about 16.54 px/mm.
        ppm = displayMetrics.xdpi / INCH_TO_MM;

        // screenSize is stored in portrait, short side as width, whatever the current rotation, to
        // match the conversions above. A square display takes the else branch with the same
        // result.
        if (displayMetrics.widthPixels < displayMetrics.heightPixels) { // in case of portrait mode
            screenSize = new SizeF(displayMetrics.widthPixels / ppm, displayMetrics.heightPixels / ppm);
        } else {
            screenSize = new SizeF(displayMetrics.heightPixels / ppm, displayMetrics.widthPixels / ppm);
        }

        // fixed screen size (in mm) for these models
        if (Build.MODEL.equals("HL105") || Build.MODEL.equals("HL106")) {
            // Fixed size in mm for these models. ppm still comes from the reported dpi.
            screenSize = new SizeF(136.f, 217.f);
        }
    }
}

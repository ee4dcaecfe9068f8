/*
 * Turns the default display's rotation, together with whether its current size is wider than tall,
 * into one of the four orientation codes below. Both inputs are read on every call and nothing is
 * cached, so each result reflects the display at that moment.
 */
package camp.visual.gazetracker.common;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * [Orientation]
 * Gets camera orientation of gaze.
 *
 */
public class Orientation {

    /*
     * Annotation for screen orientation
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenOrientation {
    }

    /**
     * getCurrentOrientation only returns the first four codes; NONE never comes from it.
     */
    public static final int PORTRAIT = 0;
    public static final int PORTRAIT_R = 1;
    public static final int LANDSCAPE = 2;
    public static final int LANDSCAPE_R = 3;
    public static final int NONE = 4;

    /**
     * Get Current Orientation
     *
     * @param context application context
     * @return the orientation code
     */
    public static int getCurrentOrientation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int rotation = display.getRotation();

        int result;
        Point size = new Point();
        display.getSize(size);
        // Rotation alone is not enough here, so the width-versus-height test picks the case:
        // ROTATION_0 with a 1920x1080 size gives LANDSCAPE, with 1080x1920 gives PORTRAIT.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            if(size.x > size.y) {
                if(rotation == Surface.ROTATION_0) {
                    result = LANDSCAPE;
                } else {
                    result = LANDSCAPE_R;
                }
            }else {
                if (rotation == Surface.ROTATION_0) {
                    result = PORTRAIT;
                } else {    // upside down
                    result = PORTRAIT_R;
                }
            }
        } else {
            // For a quarter turn: ROTATION_90 with a tall size gives PORTRAIT_R, while
            // ROTATION_270 with a tall size gives PORTRAIT.
            if(size.x > size.y) {
                if(rotation == Surface.ROTATION_90) {
                    result = LANDSCAPE;
                } else {
                    result = LANDSCAPE_R;
                }
            }else {
                if (rotation == Surface.ROTATION_90) {
                    result = PORTRAIT_R;
                } else {
                    result = PORTRAIT;
                }
            }
        }
        return result;
    }
}

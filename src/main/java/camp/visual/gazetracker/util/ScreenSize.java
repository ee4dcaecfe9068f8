package camp.visual.gazetracker.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Full size of the display in pixels, as it is turned now.
 */
public class ScreenSize {
    public int screenWidth;
    public int screenHeight;

    /**
     * Read the display's real size, including the areas under the system bars.
     *
     * @param context application context
     */
    public void setScreenSize(Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }
}

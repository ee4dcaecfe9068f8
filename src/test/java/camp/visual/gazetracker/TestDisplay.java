package camp.visual.gazetracker;

import android.content.Context;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sets Robolectric's default display for a test: the size now (app and real), the rotation, and
 * xdpi 406.4, which is 16 pixels per mm.
 */
public class TestDisplay {
    public static Context set(int width, int height, int rotation) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowDisplay display = shadowOf(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        display.setWidth(width);
        display.setHeight(height);
        display.setRealWidth(width);
        display.setRealHeight(height);
        display.setRotation(rotation);
        display.setXdpi(406.4f);
        return context;
    }
}

package camp.visual.gazetracker.common;

import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import camp.visual.gazetracker.TestDisplay;

import static org.junit.Assert.assertEquals;

/**
 * Each case resets the shared default display through TestDisplay and reads the orientation back,
 * so the answer depends on both the size and the rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class OrientationTest {
    private static int orientation(int width, int height, int rotation) {
        return Orientation.getCurrentOrientation(TestDisplay.set(width, height, rotation));
    }

    @Test
    public void portraitNaturalDevice() {
        assertEquals(Orientation.PORTRAIT, orientation(1080, 1920, Surface.ROTATION_0));
        assertEquals(Orientation.PORTRAIT_R, orientation(1080, 1920, Surface.ROTATION_180));
        assertEquals(Orientation.LANDSCAPE, orientation(1920, 1080, Surface.ROTATION_90));
        assertEquals(Orientation.LANDSCAPE_R, orientation(1920, 1080, Surface.ROTATION_270));
    }

    @Test
    public void landscapeNaturalDevice() {
        // On a device whose rotation-0 size is landscape, ROTATION_0 gives LANDSCAPE, and a
        // quarter turn to 1080x1920 gives PORTRAIT_R rather than PORTRAIT.
        assertEquals(Orientation.LANDSCAPE, orientation(1920, 1080, Surface.ROTATION_0));
        assertEquals(Orientation.PORTRAIT_R, orientation(1080, 1920, Surface.ROTATION_90));
    }
}

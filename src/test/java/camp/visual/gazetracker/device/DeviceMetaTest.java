package camp.visual.gazetracker.device;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import camp.visual.gazetracker.TestDisplay;
import camp.visual.gazetracker.common.Orientation;

import static org.junit.Assert.assertEquals;

/**
 * Checks DeviceMeta's size in mm and its screen-to-camera mapping on a TestDisplay at 16 pixels
 * per mm in rotation 0. The meta helper sets the display before it builds each DeviceMeta with the
 * given camera origin.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMetaTest {
    private static final float EPS = 1e-3f;

    private static DeviceMeta meta(int width, int height, float origin_x, float origin_y) {
        return new DeviceMeta(TestDisplay.set(width, height, Surface.ROTATION_0), origin_x, origin_y);
    }

    private static void assertSize(float width, float height, SizeF size) {
        assertEquals(width, size.getWidth(), EPS);
        assertEquals(height, size.getHeight(), EPS);
    }

    @Test
    public void screenSizeInMmHasTheShortSideAsWidth() {
        // 1080/16 = 67.5 mm and 1920/16 = 120 mm; the swapped display gives the same answer, so
        // the shorter side comes back as the width in both cases.
        assertSize(67.5f, 120f, meta(1080, 1920, 0, 0).getScreenSize());
        assertSize(67.5f, 120f, meta(1920, 1080, 0, 0).getScreenSize());
    }

    @Test
    public void fixedSizeForModelsHL105AndHL106() {
        // For these two models the expected size ignores the display: 136 x 217 mm on what is a
        // 67.5 x 120 mm screen.
        ShadowBuild.setModel("HL105");
        assertSize(136f, 217f, meta(1080, 1920, 0, 0).getScreenSize());
        ShadowBuild.setModel("HL106");
        assertSize(136f, 217f, meta(1080, 1920, 0, 0).getScreenSize());
    }

    @Test
    public void portraitScreenToCameraScalesFlipsYAndAddsOrigin() {
        // 160 px gives 10 mm, plus origin 5, which is 15; 320 px gives 20 mm, negated to -20, plus
        // origin 1, which is -19.
        PointF camera = meta(1080, 1920, 5, 1).screen2camera(new PointF(160, 320), Orientation.PORTRAIT);

        assertEquals(15f, camera.x, EPS);
        assertEquals(-19f, camera.y, EPS);
    }

    @Test
    public void cameraToScreenUndoesScreenToCameraInEachOrientation() {
        // A non-zero origin with a negative y means that the round trip must also undo the origin
        // shift in each orientation.
        DeviceMeta meta = meta(1080, 1920, 3, -2);
        int[] orientations = {Orientation.PORTRAIT, Orientation.PORTRAIT_R, Orientation.LANDSCAPE, Orientation.LANDSCAPE_R};
        for (int orientation : orientations) {
            PointF screen = meta.camera2screen(meta.screen2camera(new PointF(100, 700), orientation), orientation);
            assertEquals(100f, screen.x, EPS);
            assertEquals(700f, screen.y, EPS);

            RectF rect = meta.camera2screen(meta.screen2camera(new RectF(10, 20, 300, 400), orientation), orientation);
            assertEquals(new RectF(10, 20, 300, 400).toShortString(), rect.toShortString());
        }
    }

    @Test
    public void cameraRectTopLiesAboveItsBottom() {
        // The screen top 0 maps to camera top 0 and the bottom 320 maps to -20, so the camera top
        // is numerically greater than the bottom.
        RectF camera = meta(1080, 1920, 0, 0).screen2camera(new RectF(0, 0, 160, 320), Orientation.PORTRAIT);

        assertEquals(0f, camera.top, EPS);
        assertEquals(-20f, camera.bottom, EPS);
        assertEquals(10f, camera.right, EPS);
    }
}

package camp.visual.gazetracker.calibration;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import camp.visual.gazetracker.TestDisplay;
import camp.visual.gazetracker.common.Orientation;
import camp.visual.gazetracker.device.DeviceMeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Checks CalibrationHelper on a 1080x1920 portrait display at 16 pixels per mm, with the camera
 * origin at 0,0. The context field is initialised first, so DeviceMeta and the helper are built on
 * that display.
 */
@RunWith(RobolectricTestRunner.class)
public class CalibrationHelperTest {
    private static final float EPS = 1e-3f;

    private final Context context = TestDisplay.set(1080, 1920, Surface.ROTATION_0);
    private final DeviceMeta deviceMeta = new DeviceMeta(context, 0, 0);
    private final CalibrationHelper helper = new CalibrationHelper(context, deviceMeta);

    @Test
    public void wholeScreenRegionTrimsTenPercentFromEachSide() {
        // Ten percent comes off each side: 1080*0.1=108 and 1920*0.1=192, leaving 108..972 across
        // and 192..1728 down.
        assertEquals(new RectF(108, 192, 972, 1728), helper.getWholeScreenRegion());
    }

    @Test
    public void regionInWholeScreen() {
        // Edges are inclusive, since 0..1080 by 0..1920 passes; a rectangle fails past the right
        // edge, above the top, or with zero or negative width.
        assertTrue(helper.isRegionInWholeScreen(100, 100, 500, 900));
        assertTrue(helper.isRegionInWholeScreen(0, 0, 1080, 1920));
        assertFalse(helper.isRegionInWholeScreen(100, 100, 1081, 900));
        assertFalse(helper.isRegionInWholeScreen(100, -1, 500, 900));
        assertFalse(helper.isRegionInWholeScreen(100, 100, 100, 900));
        assertFalse(helper.isRegionInWholeScreen(500, 100, 100, 900));
    }

    @Test
    public void cameraRegionConvertsBackToTheScreenRegion() {
        RectF camera = helper.modifyScreen2Camera(10, 20, 300, 400);

        assertEquals(new RectF(10, 20, 300, 400).toShortString(),
                helper.modifyCamera2Screen(camera.left, camera.top, camera.right, camera.bottom).toShortString());
    }

    @Test
    public void pointConversionFollowsARotationBetweenCalls() {
        // At 16 px per mm, 160 and 320 px become 10 and 20 mm, with y turned negative in camera
        // space.
        PointF screen = new PointF(160, 320);
        PointF portrait = helper.modifyScreen2Camera(screen);
        assertEquals(10f, portrait.x, EPS);
        assertEquals(-20f, portrait.y, EPS);

        // Turns the display after the helper was built, so the helper must read the orientation on
        // each call rather than keep the portrait one.
        TestDisplay.set(1920, 1080, Surface.ROTATION_90);
        PointF landscape = helper.modifyScreen2Camera(screen);

        assertEquals(deviceMeta.screen2camera(screen, Orientation.LANDSCAPE), landscape);
        assertEquals(screen, helper.modifyCamera2Screen(landscape));
    }
}

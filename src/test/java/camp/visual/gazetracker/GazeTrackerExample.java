/*
 * Runs one pass of the public API under Robolectric and prints each result instead of asserting:
 * initialisation with the key property, then a DeviceMeta and CalibrationHelper built on the same
 * context, the current orientation, the screen size in mm, the trimmed whole-screen region, and a
 * screen-to-camera-to-screen round trip of the point property.
 */
package camp.visual.gazetracker;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import camp.visual.gazetracker.calibration.CalibrationHelper;
import camp.visual.gazetracker.common.Orientation;
import camp.visual.gazetracker.device.DeviceMeta;

/**
 * What an app does with the library, under Robolectric:
 * mvn -q test -Dtest=GazeTrackerExample -Dkey=KEY -Dpoint=X,Y
 */
@RunWith(RobolectricTestRunner.class)
public class GazeTrackerExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        // With the licence server shown, every key is refused, so the callback gets a null tracker
        // and deinit is skipped; an empty key is the default.
        GazeTracker.initGazeTracker(context, System.getProperty("key", ""), (gazeTracker, error) -> {
            System.out.println("initGazeTracker: tracker " + gazeTracker + ", error " + error);
            if (gazeTracker != null) {
                GazeTracker.deinitGazeTracker(gazeTracker);
            }
        });

        DeviceMeta deviceMeta = new DeviceMeta(context, 0, 0);
        CalibrationHelper calibrationHelper = new CalibrationHelper(context, deviceMeta);
        System.out.println("orientation: " + Orientation.getCurrentOrientation(context));
        System.out.println("screen size (mm): " + deviceMeta.getScreenSize());
        RectF region = calibrationHelper.getWholeScreenRegion();
        System.out.println("whole screen region: " + region);

        // The point must be two comma-separated floats: without a comma the second index throws
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        String[] xy = System.getProperty("point", "100,200").split(",");
        PointF screen = new PointF(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
        PointF camera = calibrationHelper.modifyScreen2Camera(screen);
        System.out.println("screen " + screen + " -> camera " + camera + " -> screen " + calibrationHelper.modifyCamera2Screen(camera));
        System.out.println("whole screen region in screen: " + calibrationHelper.isRegionInWholeScreen(region.left, region.top, region.right, region.bottom));
        calibrationHelper.release();
    }
}

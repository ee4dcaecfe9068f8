package camp.visual.gazetracker;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import camp.visual.gazetracker.callback.InitializationCallback;
import camp.visual.gazetracker.constant.InitializationErrorType;
import camp.visual.gazetracker.constant.UserStatusOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Checks how GazeTracker starts and ends through a shared callback that appends tracker and error
 * to answers as a pair, so entry 2n is a tracker and 2n+1 its error. The superclass constructor
 * already reports a refused licence, so every tracker built in a test leaves a pair behind.
 */
@RunWith(RobolectricTestRunner.class)
public class GazeTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new ArrayList<>();
    private final InitializationCallback callback = (tracker, error) -> {
        answers.add(tracker);
        answers.add(error);
    };

    @Test
    public void bothInitOverloadsAnswerNullAndRefusedForAnyKey() {
        GazeTracker.initGazeTracker(context, "any-key", callback);
        GazeTracker.initGazeTracker(context, "", callback, null);
        GazeTracker.initGazeTracker(context, null, callback, new UserStatusOption());

        // Three calls give three pairs, at indices 0/1, 2/3 and 4/5; the size check also shows
        // that no call answered twice.
        for (int i = 0; i < 6; i += 2) {
            assertNull(answers.get(i));
            assertEquals(InitializationErrorType.ERROR_LICENSE_REFUSED, answers.get(i + 1));
        }
        assertEquals(6, answers.size());
    }

    @Test
    public void deinitEndsInOnGazeTrackerRelease() {
        // An array, so the anonymous subclass can set a flag held by this effectively final local.
        boolean[] released = {false};
        GazeTracker tracker = new GazeTracker(context, "key", 3, false, callback, null) {
            @Override
            protected void onGazeTrackerRelease() {
                released[0] = true;
            }
        };

        GazeTracker.deinitGazeTracker(tracker);

        assertTrue(released[0]);
    }

    @Test
    public void successHandsTheCallbackThisTrackerAndTheGivenError() {
        GazeTracker tracker = new GazeTracker(context, "key", 3, false, callback, null);
        GazeTracker engine = new GazeTracker(context, "key", 3, false, callback, null);
        // Drops the two refusal pairs the constructors above added, so index 0 holds the answer to
        // the call below.
        answers.clear();

        // The engine is a distinct instance, so assertSame tells whether the callback received
        // tracker itself or the engine argument.
        tracker.onInitialize(engine, InitializationErrorType.ERROR_NONE, callback);

        assertSame(tracker, answers.get(0));
        assertEquals(InitializationErrorType.ERROR_NONE, answers.get(1));
    }
}

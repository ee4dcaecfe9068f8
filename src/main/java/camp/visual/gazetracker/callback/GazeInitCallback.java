package camp.visual.gazetracker.callback;

/**
 * Callback that GazeTrackerCore hands back to onInitialize with the result of initialisation.
 */
public interface GazeInitCallback {
}

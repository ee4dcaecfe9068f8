package camp.visual.gazetracker.gaze;

/**
 * Gaze data that a tracking engine hands to the tracking hooks.
 */
public class GazeInfo {
}

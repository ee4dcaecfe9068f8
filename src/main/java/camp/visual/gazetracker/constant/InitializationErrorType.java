package camp.visual.gazetracker.constant;

/**
 * Result of GazeTracker initialisation.
 */
public enum InitializationErrorType {
    ERROR_NONE,
    ERROR_LICENSE_REFUSED
}

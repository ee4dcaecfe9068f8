package camp.visual.gazetracker.constant;

/**
 * User status information that an initialised GazeTracker is asked to report.
 */
public class UserStatusOption {
}

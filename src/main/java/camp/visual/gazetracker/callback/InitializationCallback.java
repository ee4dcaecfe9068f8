package camp.visual.gazetracker.callback;

import camp.visual.gazetracker.GazeTracker;
import camp.visual.gazetracker.constant.InitializationErrorType;

/**
 * Receives the result of GazeTracker.initGazeTracker.
 */
public interface InitializationCallback extends GazeInitCallback {
    /**
     * @param gazeTracker the initialised tracker, or null when initialisation failed
     * @param error       ERROR_NONE on success, otherwise why initialisation failed
     */
    void onInitialized(GazeTracker gazeTracker, InitializationErrorType error);
}

/*
 * Stand-in for the licence server that decides on a GazeTracker licence key. That server can't
 * be had here, so this stand-in refuses every key.
 */
package camp.visual.gazetracker.license;

public class LicenseServer {
    /**
     * @param licenseKey the key to check
     * @return whether the server accepts the key: never, here
     */
    public static boolean accepts(String licenseKey) {
        return false;
    }
}

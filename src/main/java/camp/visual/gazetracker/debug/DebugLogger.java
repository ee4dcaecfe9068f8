/*
 * Four static methods pass the tag and message unchanged to the android.util.Log call of the same
 * letter: error, info, debug, verbose.
 */
package camp.visual.gazetracker.debug;

import android.util.Log;

/**
 * Writes the library's debug messages to android.util.Log.
 */
public class DebugLogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}

/*
 * Writes warnings to Android's log under the tag the caller gives.
 */
package logging;

import android.util.Log;

/** Logging helpers. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

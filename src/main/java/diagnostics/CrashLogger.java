/*
 * Wraps android.util.Log under a fixed tag. debug checks Log.isLoggable first and drops the line
 * when the tag is not loggable at debug level. warn always writes, including the throwable's stack
 * trace.
 */
package diagnostics;

import android.util.Log;

/**
 * Log of the crash reporter, under one tag; debug lines are written only when that tag is loggable
 * at debug level.
 */
public final class CrashLogger {
    public static final CrashLogger DEFAULT = new CrashLogger("FirebaseCrashlytics");

    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public final void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    public final void warn(String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}

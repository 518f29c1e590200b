// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, not served by Maven Central): keeps the latest log lines in memory and writes them, with each non-fatal exception, to android.util.Log; nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayDeque;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LINES = 64;

    private final ArrayDeque<String> lines = new ArrayDeque<>();

    /**
     * Created by FirebaseApp, which holds the one instance.
     */
    public FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
    }

    /**
     * Keeps the message among the latest lines, dropping the oldest once there are too many.
     */
    public synchronized void log(String message) {
        // Caps the log at a count of lines, where Crashlytics caps its log by size, at 64 KB.
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(System.currentTimeMillis() + " " + message);
        Log.d(TAG, message);
    }

    /**
     * Writes the exception as a non-fatal report, together with the log lines kept so far.
     */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        String logs;
        synchronized (this) {
            logs = String.join("\n", lines);
        }
        Log.w(TAG, "Non-fatal exception on thread " + Thread.currentThread().getName() + "\n" + logs, throwable);
    }
}

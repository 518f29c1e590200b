/*
 * Starts activities from a fragment without letting ActivityNotFoundException out; the $default
 * method is the entry Java sees for the Kotlin default argument, which clears options before
 * delegating.
 */
package com.renrirel.extensions.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment helpers: starting an activity that may not exist on the device.
 */
public final class FragmentExtensions {
    private FragmentExtensions() {
    }

    /**
     * Starts the activity for intent from fragment; when no installed app handles the intent,
     * nothing is started and no exception reaches the caller.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent, Bundle options) {
        try {
            // Only ActivityNotFoundException is caught; other exceptions from startActivity still
            // reach the caller.
            fragment.startActivity(intent, options);
        } catch (ActivityNotFoundException e) {
            // No app can open it: the caller's screen carries on as it is.
        }
    }

    /**
     * startActivitySafely with Kotlin's default-argument mask: bit 2 leaves out options.
     */
    public static void startActivitySafely$default(Fragment fragment, Intent intent, Bundle options, int mask) {
        // For example, a mask of 2 or 3 replaces any passed options with null, while 0 or 1 passes
        // them on.
        if ((mask & 2) != 0) {
            options = null;
        }
        startActivitySafely(fragment, intent, options);
    }
}

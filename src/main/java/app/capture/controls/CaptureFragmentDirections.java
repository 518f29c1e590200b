/*
 * Static-only holder of the navigation directions out of the capture screen. Callers reach the
 * builders through the single Companion instance, and each call returns a new
 * ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package app.capture.controls;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renrirel.capture.R;

/**
 * The navigation actions that leave the capture screen, in the form navigation's Safe Args gives
 * them: Companion builds the directions.
 */
public final class CaptureFragmentDirections {
    public static final Companion Companion = new Companion();

    private CaptureFragmentDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** To the settings screen. */
        public final NavDirections actionCaptureToSettings() {
            return new ActionOnlyNavDirections(R.id.action_capture_to_settings);
        }
    }
}

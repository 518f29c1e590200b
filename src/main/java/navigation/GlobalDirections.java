/*
 * Has no instances; the static Companion holds the direction builders, each returning an
 * ActionOnlyNavDirections with an action id and no arguments.
 */
package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renrirel.capture.R;

/**
 * The nav graph's global actions, in the form navigation's Safe Args gives them: Companion builds
 * the directions.
 */
public final class GlobalDirections {
    public static final Companion Companion = new Companion();

    private GlobalDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** To the end-of-life information screen. */
        public final NavDirections actionToEolInfo() {
            // Returns a new object on each call, carrying only the action id with an empty
            // arguments bundle.
            return new ActionOnlyNavDirections(R.id.action_to_eolInfo);
        }
    }
}

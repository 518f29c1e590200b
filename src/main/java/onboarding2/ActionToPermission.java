/*
 * Navigation action identified by R.id.action_to_permission that carries a single boolean,
 * onboardingFlow, and hands it over in its argument Bundle.
 */
package onboarding2;

import android.os.Bundle;

import com.renrirel.capture.R;

import device.messages.DeviceUtils;
import androidx.navigation.NavDirections;

public final class ActionToPermission implements NavDirections {
    public final boolean onboardingFlow;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other instance with the same flag is equal, so equality depends on the flag
            // alone.
            return (obj instanceof ActionToPermission) && this.onboardingFlow == ((ActionToPermission) obj).onboardingFlow;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both branches give 1 for true and 0 for false, which stays consistent with equals.
        boolean onboardingFlow = this.onboardingFlow;
        if (onboardingFlow) {
            return 1;
        }
        return onboardingFlow ? 1 : 0;
    }

    @Override
    public final String toString() {
        return DeviceUtils.joinWithBoolean("ActionToPermission(onboardingFlow=", this.onboardingFlow, ")");
    }

    public ActionToPermission(boolean onboardingFlow) {
        this.onboardingFlow = onboardingFlow;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_permission;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, with the flag stored under the key onboardingFlow.
        Bundle bundle = new Bundle();
        bundle.putBoolean("onboardingFlow", this.onboardingFlow);
        return bundle;
    }
}

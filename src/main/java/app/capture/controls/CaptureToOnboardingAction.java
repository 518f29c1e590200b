/*
 * Navigation directions that carry one Serializable callback to the onboarding destination.
 * getActionId names the action resource, and getArguments packs the callback into a new Bundle on
 * every call. equals, hashCode and toString depend only on that callback.
 */
package app.capture.controls;

import android.os.Bundle;
import android.os.Parcelable;

import checks.Preconditions;
import com.renrirel.capture.R;
import androidx.navigation.NavDirections;

import java.io.Serializable;

/**
 * Navigation action from the capture screen to onboarding.
 */
public final class CaptureToOnboardingAction implements NavDirections {

    public final Serializable learnMoreCallback;

    public CaptureToOnboardingAction(Serializable learnMoreCallback) {
        this.learnMoreCallback = learnMoreCallback;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Serializable does not extend Parcelable, so this first test is false and the second test
        // is true. The callback therefore always goes in through putSerializable under the key
        // "learnMoreCallback".
        if (Parcelable.class.isAssignableFrom(Serializable.class)) {
            bundle.putParcelable("learnMoreCallback", (Parcelable) learnMoreCallback);
        } else if (Serializable.class.isAssignableFrom(Serializable.class)) {
            bundle.putSerializable("learnMoreCallback", learnMoreCallback);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_capture_to_onboarding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CaptureToOnboardingAction)) return false;

        CaptureToOnboardingAction otherAction = (CaptureToOnboardingAction) other;

        if (!Preconditions.areEqual(this.learnMoreCallback, otherAction.learnMoreCallback)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null callback hashes to 0 instead of throwing.
        return learnMoreCallback == null ? 0 : learnMoreCallback.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionCaptureToOnboarding(" +
                "learnMoreCallback=" + learnMoreCallback +
                ')';
    }

}

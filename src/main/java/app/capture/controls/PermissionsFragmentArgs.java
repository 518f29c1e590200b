/*
 * Carries one navigation argument, onboardingFlow, for the permissions screen. The flag is read
 * from a Bundle, and equality, hashing and the printed form all depend on that one flag.
 */
package app.capture.controls;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import checks.Preconditions;
import device.messages.DeviceUtils;

import java.util.Objects;

public final class PermissionsFragmentArgs implements NavArgs {
    /**
     * Assigned in the static block below, so it is set before fromBundle can run.
     */
    public static final PermissionsArgsCompanion Companion;
    public final boolean onboardingFlow;

    public PermissionsFragmentArgs(boolean onboardingFlow) {
        this.onboardingFlow = onboardingFlow;
    }

    public static final PermissionsFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Preconditions.checkParameterIsNotNull(bundle, "bundle");
        bundle.setClassLoader(PermissionsFragmentArgs.class.getClassLoader());
        // A bundle without the key gives true, so the onboarding flow is assumed when the caller
        // passes no argument.
        boolean onboardingFlow = bundle.containsKey("onboardingFlow") ? bundle.getBoolean("onboardingFlow") : true;
        return new PermissionsFragmentArgs(onboardingFlow);
    }

    @Override
    public String toString() {
        // The printed form joins the prefix, the flag and a closing parenthesis.
        return DeviceUtils.joinWithBoolean("PermissionsFragmentArgs(onboardingFlow=", this.onboardingFlow, ")");
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise equality needs the same class and the same
        // flag.
        if (this != other) {
            if (other instanceof PermissionsFragmentArgs) {
                PermissionsFragmentArgs args = (PermissionsFragmentArgs)other;
                if (this.onboardingFlow == args.onboardingFlow) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean value = this.onboardingFlow;
        // The hash is 1 for true and 0 for false, which agrees with equals comparing only the
        // flag.
        int hash = value ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    static {
        Companion = new PermissionsArgsCompanion();
    }
}

/*
 * Holds the video onboarding screen's single navigation argument, a non-null itemId string.
 * fromBundle builds it from a Bundle and throws IllegalArgumentException when the key is absent or
 * maps to null. equals and hashCode are both keyed on itemId alone.
 */
package app.onboarding.video;

import android.os.Bundle;

import app.gesture.SpecialEffectsUtils;

import checks.Preconditions;

import java.util.Objects;

import androidx.navigation.NavArgs;

public final class OnboardingVideoFragmentArgs implements NavArgs {
    public static final OnboardingVideoFragmentArgsCompanion Companion = new OnboardingVideoFragmentArgsCompanion();
    public final String itemId;

    public OnboardingVideoFragmentArgs(String itemId) {
        // A null itemId is rejected here, which lets hashCode call itemId.hashCode without a null
        // check.
        Preconditions.checkNotNullParameter(itemId, "itemId");
        this.itemId = itemId;
    }

    public static final OnboardingVideoFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(OnboardingVideoFragmentArgs.Companion);
        Preconditions.checkNotNullParameter(bundle, "bundle");
        // Set before reading, so values are unpacked with this class's loader.
        bundle.setClassLoader(OnboardingVideoFragmentArgs.class.getClassLoader());
        // An absent key and a present key holding null are told apart, and each gets its own error
        // message.
        if (!bundle.containsKey("itemId")) {
            throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("itemId");
        if (string != null) {
            return new OnboardingVideoFragmentArgs(string);
        }
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
    }

    public String toString() {
        return SpecialEffectsUtils.concatThree("OnboardingVideoFragmentArgs(itemId=", this.itemId, ")");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingVideoFragmentArgs)) {
            return false;
        }
        OnboardingVideoFragmentArgs onboardingVideoFragmentArgs = (OnboardingVideoFragmentArgs) other;
        // Two argument objects are equal exactly when their itemId strings are equal.
        if ((Preconditions.areEqual(this.itemId, onboardingVideoFragmentArgs.itemId)) == false) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.itemId.hashCode();
    }
}

/*
 * Navigation argument holder for the image onboarding screen, carrying one non-null itemId.
 * fromBundle reads it from a Bundle and throws IllegalArgumentException when the key is absent or
 * when its value is null. Equality and hashing depend only on itemId.
 */
package app.onboarding.video;

import android.os.Bundle;

import app.gesture.SpecialEffectsUtils;

import checks.Preconditions;

import java.util.Objects;

import androidx.navigation.NavArgs;

public final class OnboardingImageFragmentArgs implements NavArgs {
    public static final OnboardingImageFragmentArgsCompanion Companion = new OnboardingImageFragmentArgsCompanion();
    public final String itemId;

    public OnboardingImageFragmentArgs(String itemId) {
        Preconditions.checkNotNullParameter(itemId, "itemId");
        this.itemId = itemId;
    }

    public static final OnboardingImageFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Preconditions.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the bundle unpacks its contents with this
        // class's loader.
        bundle.setClassLoader(OnboardingImageFragmentArgs.class.getClassLoader());
        // The key check comes apart from the null check, so a missing key and a key mapped to null
        // give different messages.
        if (!bundle.containsKey("itemId")) {
            throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
        }
        // getString returns null both for a stored null and for a non-string value under this key;
        // both cases end in the exception below.
        String string = bundle.getString("itemId");
        if (string != null) {
            return new OnboardingImageFragmentArgs(string);
        }
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
    }

    public String toString() {
        return SpecialEffectsUtils.concatThree("OnboardingImageFragmentArgs(itemId=", this.itemId, ")");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingImageFragmentArgs)) {
            return false;
        }
        OnboardingImageFragmentArgs onboardingImageFragmentArgs = (OnboardingImageFragmentArgs) other;
        if ((Preconditions.areEqual(this.itemId, onboardingImageFragmentArgs.itemId)) == false) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Consistent with equals, which compares only itemId, so equal arguments hash alike.
        return this.itemId.hashCode();
    }
}

/*
 * Navigation arguments for the confirmation dialog, holding one non-null ConfirmationRequest.
 * fromBundle rebuilds them from an argument bundle and fails fast on a missing key, an unsupported
 * type or a null value. toBundle writes the request back under the same "request" key. Equality,
 * hashing and toString depend only on that request.
 */
package app.gallery;

import android.os.Bundle;
import android.os.Parcelable;

import com.renrirel.imagegallery.ui.fragments.ConfirmationRequest;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;
import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class ConfirmationDialogArgs implements NavArgs {
    public static final ConfirmationDialogArgsCompanion Companion = new ConfirmationDialogArgsCompanion();
    public final ConfirmationRequest request;

    public ConfirmationDialogArgs(ConfirmationRequest confirmationRequest) {
        Preconditions.checkNotNullParameter(confirmationRequest, "request");
        this.request = confirmationRequest;
    }

    public static final ConfirmationDialogArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        Preconditions.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader the bundle uses when it unparcels the stored request.
        bundle.setClassLoader(ConfirmationDialogArgs.class.getClassLoader());
        // The argument has no default, so a missing key is an error rather than a null request.
        if (!bundle.containsKey("request")) {
            throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(ConfirmationRequest.class) && !Serializable.class.isAssignableFrom(ConfirmationRequest.class)) {
            throw new UnsupportedOperationException(SpecialEffectsUtils.concatStrings(ConfirmationRequest.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The value is read untyped and then cast, so a value of another type stored under
        // "request" fails here with ClassCastException.
        ConfirmationRequest confirmationRequest = (ConfirmationRequest) bundle.get("request");
        // A key that is present but holds null is rejected too, with a message that differs from
        // the missing-key case.
        if (confirmationRequest != null) {
            ConfirmationDialogArgs confirmationDialogArgs = new ConfirmationDialogArgs(confirmationRequest);
            return confirmationDialogArgs;
        }
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
    }

    /**
     * The arguments as a bundle for the dialog, the request under "request" as fromBundle reads it.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", this.request);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationDialogArgs)) {
            return false;
        }
        ConfirmationDialogArgs confirmationDialogArgs = (ConfirmationDialogArgs) obj;
        if (!Preconditions.areEqual(this.request, confirmationDialogArgs.request)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals, which compares only the request.
     */
    public final int hashCode() {
        return this.request.hashCode();
    }

    public final String toString() {
        return "ConfirmationDialogFragmentArgs(request=" + this.request + ")";
    }
}

/*
 * Holds the image screen's one navigation argument, the ID of the image to show, and rebuilds it
 * from a Bundle. fromBundle needs the imageId key to be present with a non-null string and throws
 * IllegalArgumentException otherwise. Equality and hashing depend only on imageId.
 */
package app.gallery;

import android.os.Bundle;

import app.gesture.SpecialEffectsUtils;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ImageFragmentArgs implements NavArgs {
    public static final ImageFragmentArgsCompanion Companion = new ImageFragmentArgsCompanion();
    public final String imageId;

    public ImageFragmentArgs(String imageId) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        this.imageId = imageId;
    }

    public static final ImageFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the bundle before reading, so parcelled values in it can be
        // unparcelled with the app's classes.
        bundle.setClassLoader(ImageFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null are told apart, so each gets its own error
        // message.
        if (bundle.containsKey("imageId")) {
            String string = bundle.getString("imageId");
            if (string != null) {
                return new ImageFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtils.concatThree("ImageFragmentArgs(imageId=", this.imageId, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageFragmentArgs) || !Intrinsics.areEqual(this.imageId, ((ImageFragmentArgs) other).imageId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // imageId cannot be null here because the constructor rejects null, so equal objects hash
        // alike.
        return this.imageId.hashCode();
    }
}

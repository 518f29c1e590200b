/*
 * Navigation arguments for the image pager: a required non-null image id and a flag for the
 * all-images button that defaults to true. fromBundle reads the flag before the id and rejects an
 * id that is missing or null. equals, hashCode and toString cover both fields.
 */
package app.gallery;

import android.os.Bundle;

import checks.Preconditions;
import androidx.navigation.NavArgs;

public final class ImagePagerArgs implements NavArgs {
    public static final ImagePagerArgsCompanion Companion = new ImagePagerArgsCompanion();
    public final String imageId;
    public final boolean showAllImagesButton;

    public ImagePagerArgs(String imageId, boolean showAllImagesButton) {
        this.imageId = imageId;
        this.showAllImagesButton = showAllImagesButton;
    }

    public static final ImagePagerArgs fromBundle(Bundle bundle) {
        boolean showAllImagesButton;
        Companion.getClass();
        Preconditions.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ImagePagerArgs.class.getClassLoader());
        // A key that is present is read with getBoolean. The true default applies only when the
        // key is missing.
        if (bundle.containsKey("showAllImagesButton")) {
            showAllImagesButton = bundle.getBoolean("showAllImagesButton");
        } else {
            showAllImagesButton = true;
        }
        // Unlike the flag, the id has no default, so its absence is an error.
        if (!bundle.containsKey("imageId")) {
            throw new IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("imageId");
        // A key that holds null fails with a message separate from the missing-key case.
        if (string != null) {
            return new ImagePagerArgs(string, showAllImagesButton);
        }
        throw new IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePagerArgs)) {
            return false;
        }
        ImagePagerArgs imagePagerArgs = (ImagePagerArgs) obj;
        if (!Preconditions.areEqual(this.imageId, imagePagerArgs.imageId)) {
            return false;
        }
        return this.showAllImagesButton == imagePagerArgs.showAllImagesButton;
    }

    public final int hashCode() {
        // Computed as imageId.hashCode() * 31 plus 1 or 0 for the flag. For example, an id hashing
        // to 2 with the flag set gives 2 * 31 + 1 = 63.
        return (this.showAllImagesButton ? 1 : 0) + (this.imageId.hashCode() * 31);
    }

    public final String toString() {
        return "ImagePagerFragmentArgs(imageId=" + this.imageId + ", showAllImagesButton=" + this.showAllImagesButton + ")";
    }
}

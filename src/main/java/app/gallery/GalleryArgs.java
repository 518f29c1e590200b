/*
 * Navigation arguments for the gallery screen, carrying an optional image id. fromBundle leaves
 * the id null when the key is absent. equals, hashCode and toString all rest on that one nullable
 * field.
 */
package app.gallery;

import android.os.Bundle;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;
import androidx.navigation.NavArgs;

public final class GalleryArgs implements NavArgs {
    public static final GalleryArgsCompanion Companion = new GalleryArgsCompanion();
    public final String imageId;

    public GalleryArgs(String imageId) {
        this.imageId = imageId;
    }

    public static final GalleryArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        Preconditions.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(GalleryArgs.class.getClassLoader());
        // Stays null when "imageId" is absent. A key that is present with a null value also gives
        // null, so neither case is an error here.
        String imageId = null;
        if (bundle.containsKey("imageId")) {
            imageId = bundle.getString("imageId");
        }
        return new GalleryArgs(imageId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryArgs)) {
            return false;
        }
        GalleryArgs galleryArgs = (GalleryArgs) obj;
        if (!Preconditions.areEqual(this.imageId, galleryArgs.imageId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.imageId;
        // A null id hashes to 0, so hashCode never dereferences a missing id.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return SpecialEffectsUtils.concatThree("GalleryFragmentArgs(imageId=", this.imageId, ")");
    }
}

/*
 * State holding a loaded image, a value type that is equal and hashed by that image alone.
 */
package app.imagecache;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends ErrorState {

    public final LoadedImage image;

    public Success(LoadedImage image) {
        this.image = image;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Success)) return false;

        Success that = (Success) other;

        // Two states match when their images match, so both the drawable and the metadata must be
        // equal.
        if (!Intrinsics.areEqual(this.image, that.image)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.image.hashCode();
    }

    @Override
    public final String toString() {
        LoadedImage image = this.image;
        StringBuilder sb = new StringBuilder("Success(image=");
        sb.append(image);
        sb.append(")");
        return sb.toString();
    }
}

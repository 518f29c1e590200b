/*
 * Result of an image load: a drawable plus optional metadata, compared, hashed and printed as a
 * value over both fields. copy swaps the drawable while keeping the same metadata reference.
 */
package app.imagecache;

import android.graphics.drawable.Drawable;

import app.device.metadata.ExifMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedImage {

    public final Drawable drawable;

    public final ExifMetadata metadata;

    public LoadedImage(Drawable drawable, ExifMetadata metadata) {
        // Neither field is null-checked; metadata is null when none was read, as in
        // DecodeImageCoroutine without useMetadata.
        this.drawable = drawable;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof LoadedImage)) return false;

        LoadedImage that = (LoadedImage) other;

        if (!Intrinsics.areEqual(this.drawable, that.drawable)) return false;

        if (!Intrinsics.areEqual(this.metadata, that.metadata)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.drawable.hashCode() * 31;
        ExifMetadata metadata = this.metadata;
        // Missing metadata adds 0, so an image without metadata hashes as the drawable's hash
        // times 31.
        return i + (metadata == null ? 0 : metadata.hashCode());
    }

    @Override
    public final String toString() {
        Drawable drawable = this.drawable;
        ExifMetadata metadata = this.metadata;
        StringBuilder sb = new StringBuilder("Image(drawable=");
        sb.append(drawable);
        sb.append(", metadata=");
        sb.append(metadata);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The same image with another drawable, e.g. a mutated copy for one collector.
     */
    public final LoadedImage copy(Drawable drawable) {
        return new LoadedImage(drawable, this.metadata);
    }
}

/*
 * Value type naming one image by its content URI and display name, as QueryImagesCoroutine builds
 * for each row; equality and hashing use both fields.
 */
package app.imagecache;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDescriptor {

    public final Uri uri;

    public final String name;

    /**
     * Only the name is null-checked; the URI is stored as given.
     */
    public ImageDescriptor(Uri uri, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.uri = uri;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ImageDescriptor)) return false;

        ImageDescriptor that = (ImageDescriptor) other;

        if (!Intrinsics.areEqual(this.uri, that.uri)) return false;

        if (!Intrinsics.areEqual(this.name, that.name)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as uri * 31 + name, the same two fields equals compares.
        return this.name.hashCode() + (this.uri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Uri uri = this.uri;
        String str = this.name;
        StringBuilder sb = new StringBuilder("ImageDescriptor(uri=");
        sb.append(uri);
        sb.append(", name=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Pairs an image format key with a pixel size; ImageReaderCaptureSurface reads both to create its
 * ImageReader, and equality and hashing cover both fields.
 */
package camera;

import android.util.Size;

import app.camera.characteristics.LensKey;
import kotlin.jvm.internal.Intrinsics;

public final class ImageConfiguration {
    public final LensKey format;
    public final Size imageSize;

    public ImageConfiguration(LensKey lensKey, Size size) {
        // Only the size is null-checked; hashCode and reader creation both read format.id.
        Intrinsics.checkNotNullParameter(size, "imageSize");
        this.format = lensKey;
        this.imageSize = size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageConfiguration)) {
            return false;
        }
        ImageConfiguration imageConfiguration = (ImageConfiguration) obj;
        if (!Intrinsics.areEqual(this.format, imageConfiguration.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSize, imageConfiguration.imageSize)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Size hash plus 31 times the format id; for example a format id of 2 adds 62 to the size
        // hash.
        return this.imageSize.hashCode() + (this.format.id * 31);
    }

    public final String toString() {
        LensKey lensKey = this.format;
        Size size = this.imageSize;
        return "ImageConfiguration(format=" + lensKey + ", imageSize=" + size + ")";
    }
}

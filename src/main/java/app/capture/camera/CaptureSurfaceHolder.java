/*
 * Wraps the image reader provider in a final field so it can be passed on as one dependency. The
 * constructor rejects a null argument.
 */
package app.capture.camera;

import camera.ImageReaderProvider;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSurfaceHolder {
    public final ImageReaderProvider imageReaderProvider;

    public CaptureSurfaceHolder(ImageReaderProvider imageReaderProvider) {
        Intrinsics.checkNotNullParameter(imageReaderProvider, "imageReaderProvider");
        this.imageReaderProvider = imageReaderProvider;
    }

}

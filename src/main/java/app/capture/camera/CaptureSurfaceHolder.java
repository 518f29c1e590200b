package app.capture.camera;

import camera.ImageReaderProvider;

/**
 * Wraps the image reader provider used for capture surfaces.
 */
public final class CaptureSurfaceHolder {
    public final ImageReaderProvider imageReaderProvider;

    public CaptureSurfaceHolder(ImageReaderProvider imageReaderProvider) {
        xf.b_2.z(imageReaderProvider, "imageReaderProvider");
        this.imageReaderProvider = imageReaderProvider;
    }

}

/*
 * Capture output backed by an ImageReader created up front from an ImageConfiguration. The
 * reader's Surface is what the session draws into, and setImageListener installs an
 * ImageAvailableForwarder so each new image is pulled from the reader and handed to the current
 * listener's action. The listener field starts as a default, but nothing is registered with the
 * reader until setImageListener is called.
 */
package camera;

import android.media.ImageReader;
import android.view.Surface;

import app.camera2.ImageListener;

import app.camera2.ImageSession;

import listeners.DefaultListeners;

import text.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ImageReaderCaptureSurface implements ImageSession {
    public final ImageConfiguration configuration;
    /**
     * Default listener returned by getImageListener before any listener is set; it is not attached
     * to the reader.
     */
    public ImageListener listener = new ImageListener(null, DefaultListeners.ON_IMAGE);
    public final ImageReader reader;

    /**
     * The reader is created immediately with the configured width, height and format id plus
     * maxImages and usage, so an invalid format or size fails in this constructor.
     */
    public ImageReaderCaptureSurface(ImageReaderProvider imageReaderProvider, ImageConfiguration imageConfiguration, int maxImages, long usage) {
        Intrinsics.checkNotNullParameter(imageReaderProvider, "readerProvider");
        Intrinsics.checkNotNullParameter(imageConfiguration, "configuration");
        ImageReader newInstance = ImageReader.newInstance(imageConfiguration.imageSize.getWidth(), imageConfiguration.imageSize.getHeight(), imageConfiguration.format.id, maxImages, usage);
        Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(width, heigh\u2026format, maxImages, usage)");
        this.reader = newInstance;
        this.configuration = imageConfiguration;
    }

    public ImageReaderCaptureSurface(ImageReaderProvider imageReaderProvider, ImageConfiguration imageConfiguration, long usage) {
        // Uses a default of 5 images for the reader's maxImages.
        this(imageReaderProvider, imageConfiguration, 5, usage);
    }

    @Override
    public final Surface getSurface() {
        // The same reader surface is returned on every call.
        Surface surface = this.reader.getSurface();
        Intrinsics.checkNotNullExpressionValue(surface, "reader.surface");
        return surface;
    }

    @Override
    public final void setImageListener(ImageListener imageListener) {
        Intrinsics.checkNotNullParameter(imageListener, "listener");
        this.listener = imageListener;
        // Each call replaces the reader's previous listener; with a null handler, ImageReader
        // delivers the callback on the calling thread's looper.
        this.reader.setOnImageAvailableListener(new ImageAvailableForwarder(imageListener, this), imageListener.handler);
    }

    @Override
    public final ImageConfiguration getImageConfiguration() {
        return this.configuration;
    }

    @Override
    public final ImageListener getImageListener() {
        return this.listener;
    }

    public final String toString() {
        // Reports the values the reader actually holds, not the stored configuration.
        int imageFormat = this.reader.getImageFormat();
        int width = this.reader.getWidth();
        int height = this.reader.getHeight();
        return Strings.appendIntAndBuild(Strings.newBuilderWithIntAndSuffix("ImageReaderCaptureSurface(format = ", imageFormat, ", width = ", width, ", height = "), height, ")");
    }
}

/*
 * Bridges the ImageReader availability callback to an ImageListener: on each callback it takes the
 * next image from the owning surface's reader and hands it to the listener's action.
 */
package camera;

import android.media.Image;
import android.media.ImageReader;

import app.camera2.ImageListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final ImageListener listener;
    public final ImageReaderCaptureSurface owner;

    public ImageAvailableForwarder(ImageListener imageListener, ImageReaderCaptureSurface imageReaderCaptureSurface) {
        this.listener = imageListener;
        this.owner = imageReaderCaptureSurface;
    }

    public final void onImageAvailable(ImageReader imageReader) {
        ImageListener imageListener = this.listener;
        ImageReaderCaptureSurface imageReaderCaptureSurface = this.owner;
        Intrinsics.checkNotNullParameter(imageListener, "$listener");
        Intrinsics.checkNotNullParameter(imageReaderCaptureSurface, "this$0");
        Function1 action = imageListener.action;
        // Reads from the owner's reader rather than the callback argument; both are the same
        // reader when installed by setImageListener. ImageReader returns null when no new image is
        // queued, and the check below then throws.
        Image acquireNextImage = imageReaderCaptureSurface.reader.acquireNextImage();
        Intrinsics.checkNotNullExpressionValue(acquireNextImage, "reader.acquireNextImage()");
        // The forwarder does not close the image, so the action takes it over and must release it,
        // or the reader runs out of its maxImages slots.
        action.invoke(acquireNextImage);
    }
}

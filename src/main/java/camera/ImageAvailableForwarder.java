package camera;

import android.media.Image;
import android.media.ImageReader;

import app.camera2.ImageListener;

/**
 * Bridges ImageReader callbacks to an ImageListener, handing the listener's action the next
 * available image.
 */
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
        xf.b_2.z(imageListener, "$listener");
        xf.b_2.z(imageReaderCaptureSurface, "this$0");
        kh.c_2 action = imageListener.action;
        // acquireNextImage takes the oldest queued image; the action receives ownership of that
        // image, including closing it.
        Image acquireNextImage = imageReaderCaptureSurface.reader.acquireNextImage();
        xf.b_2.y(acquireNextImage, "reader.acquireNextImage()");
        action.E(acquireNextImage);
    }
}

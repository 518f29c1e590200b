/*
 * Binds one camera to an image-reader output surface so it can act as both a pipeline host and an
 * image session. The constructor looks up the camera's entries through CameraMetadataKeys.h and
 * picks the first LensKey whose kind is Private. It then builds an ImageReaderCaptureSurface from
 * that key and the requested width and height. Every interface method delegates to that reader or
 * returns the stored size, so the listener set through setImageListener is the one
 * getImageListener reads back.
 */
package app.camera.device;

import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;

import app.camera.characteristics.CameraMetadataKeys;
import app.camera.characteristics.LensKey;
import app.camera2.ImageListener;
import app.camera2.ImageSession;
import app.camera3.CameraSize;
import app.gesture.SpecialEffectsUtils;
import app.preview.PipelineHost;
import camera.ImageConfiguration;
import camera.ImageFormatType;
import camera.ImageReaderCaptureSurface;
import camera.ImageReaderProvider;
import checks.Preconditions;

public final class CameraDeviceWrapper implements PipelineHost, ImageSession {

    public final CameraSize size;

    public final ImageReaderCaptureSurface imageReader;

    public CameraDeviceWrapper(
        CameraManager androidCameraManager,
        ImageReaderProvider imageReaderProvider,
        String cameraId,
        CameraSize size
    ) {
        Preconditions.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        Preconditions.checkNotNullParameter(imageReaderProvider, "imageReaderProvider");
        Preconditions.checkNotNullParameter(cameraId, "cameraId");
        Preconditions.checkNotNullParameter(size, "size");
        this.size = size;
        // The result must be an ArrayList or this cast throws ClassCastException; its elements are
        // cast to LensKey in the loop below.
        ArrayList keys = (ArrayList) CameraMetadataKeys.h(androidCameraManager, cameraId);
        Iterator it = keys.iterator();
        Object match = null;
        // Take the first entry that uses the Private image format
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((LensKey) next).kind == ImageFormatType.Private) {
                match = next;
                break;
            }
        }
        // match stays null when no entry is Private, including when the list is empty, and that
        // case throws just below.
        LensKey lensKey = (LensKey) match;
        if (lensKey == null) {
            throw new IllegalStateException(SpecialEffectsUtils.concatThreeStrings("Camera ", cameraId, " does not support Private image format"));
        }
        // The reader is configured with the matched key and a Size copied from the requested
        // CameraSize width and height.
        this.imageReader = new ImageReaderCaptureSurface(
                imageReaderProvider, new ImageConfiguration(lensKey, new Size(size.width, size.height)), 5, 256L);
    }

    @Override
    public final void setImageListener(ImageListener listener) {
        Preconditions.checkNotNullParameter(listener, "listener");
        this.imageReader.setImageListener(listener);
    }

    @Override
    public final Surface getSurface() {
        return this.imageReader.getSurface();
    }

    @Override
    public final ImageConfiguration getImageConfiguration() {
        return this.imageReader.configuration;
    }

    @Override
    public final ImageListener getImageListener() {
        return this.imageReader.listener;
    }

    @Override
    public final CameraSize getOutputConfig() {
        return this.size;
    }
}

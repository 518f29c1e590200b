/*
 * Builds a new CameraStreamFactory on each call. It combines the caller's CaptureOptions with a
 * camera manager, camera handler and image reader provider fetched from CaptureDependencies at
 * that moment.
 */
package app.camera;

import android.hardware.camera2.CameraManager;
import android.os.Handler;
import app.capture2.CaptureDependencies;
import camera.ImageReaderProvider;

public final class CameraStreamFactoryProvider {
    public final CaptureDependencies providers;

    public CameraStreamFactoryProvider(CaptureDependencies captureDependencies) {
        this.providers = captureDependencies;
    }

    public final CameraStreamFactory create(CaptureOptions characteristicsProvider) {
        CaptureDependencies providers = this.providers;
        // Each create calls get on the providers again, so whether factories share these objects
        // depends on those providers.
        CameraManager cameraManager = (CameraManager) providers.cameraManagerProvider.get();

        Handler cameraHandler = (Handler) providers.cameraHandlerProvider.get();

        ImageReaderProvider imageReaderProvider = (ImageReaderProvider) providers.imageReaderProvider.get();

        return new CameraStreamFactory(cameraManager, cameraHandler, imageReaderProvider, characteristicsProvider);
    }
}

/*
 * Builds a new CaptureSessionController for each CameraOperations it is given, taking the clock,
 * batch factory and handler from the providers in dependencies.
 */
package app.capture2;

import android.os.Handler;

import app.camera2.CameraOperations;
import clock.MasterClock;

/**
 * Implementation of controller factory using DI
 */
public final class CaptureControllerFactory implements ControllerFactory {
    public final CaptureDependencies dependencies;

    public CaptureControllerFactory(CaptureDependencies captureDependencies) {
        super();
        dependencies = captureDependencies;
    }

    @Override
    public final CaptureSessionController create(CameraOperations cameraOperations) {
        // Each call runs get() again on every provider. The executorProvider value is cast to
        // MasterClock, so a provider that supplies another type throws ClassCastException here.
        CaptureSessionController captureSessionController = new CaptureSessionController(
                (MasterClock) dependencies.executorProvider.get(),
                (CaptureBatchFactory) dependencies.batchFactoryProvider.get(),
                (Handler) dependencies.handlerProvider.get(),
                cameraOperations
        );
        return captureSessionController;
    }
}

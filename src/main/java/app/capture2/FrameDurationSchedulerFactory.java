/*
 * Implements ControllerFactory by assembling an ImageCaptureOperation from three providers held in
 * CaptureDependencies, plus the session passed to create.
 */
package app.capture2;

import android.os.Handler;

import app.camera2.CameraOperations;

/**
 * Builds the frame duration scheduler for a camera session from the injected camera handler, image
 * router and operation factory.
 */
public final class FrameDurationSchedulerFactory implements ControllerFactory {
    public final CaptureDependencies dependencies;

    public FrameDurationSchedulerFactory(CaptureDependencies captureDependencies) {
        super();
        dependencies = captureDependencies;
    }

    @Override
    public final ImageCaptureOperation create(CameraOperations cameraOperations) {
        // Each create call invokes get on all three providers and casts the results; a provider
        // yielding another type throws ClassCastException here, before the scheduler is built.
        return new ImageCaptureOperation(
                (Handler) dependencies.executorProvider.get(),
                (ImageRouter) dependencies.batchFactoryProvider.get(),
                cameraOperations,
                (ExecutorHolder) dependencies.handlerProvider.get()
        );
    }
}

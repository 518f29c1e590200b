/*
 * Bundles seven untyped javax.inject providers for the camera manager, image reader, handler,
 * scope and three dispatchers. Each dependency is built only when its provider's get() is called.
 */
package app.camera2;

import javax.inject.Provider;

public final class CameraComponents {
    public final Provider cameraManager;
    public final Provider imageReader;
    public final Provider handler;
    public final Provider scope;
    public final Provider dispatcher;
    public final Provider ioDispatcher;
    public final Provider mainDispatcher;

    public CameraComponents(Provider cameraManager, Provider imageReader, Provider handler, Provider scope, Provider dispatcher, Provider ioDispatcher, Provider mainDispatcher) {
        this.cameraManager = cameraManager;
        this.imageReader = imageReader;
        this.handler = handler;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
    }
}

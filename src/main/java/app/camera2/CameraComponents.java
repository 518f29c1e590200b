package app.camera2;

/**
 * Lazily provided camera dependencies: manager, image reader, handler, scope and the dispatchers.
 */
public final class CameraComponents {
    public final yg.a_2 cameraManager;
    public final yg.a_2 imageReader;
    public final yg.a_2 handler;
    public final yg.a_2 scope;
    public final yg.a_2 dispatcher;
    public final yg.a_2 ioDispatcher;
    public final yg.a_2 mainDispatcher;

    public CameraComponents(yg.a_2 cameraManager, yg.a_2 imageReader, yg.a_2 handler, yg.a_2 scope, yg.a_2 dispatcher, yg.a_2 ioDispatcher, yg.a_2 mainDispatcher) {
        this.cameraManager = cameraManager;
        this.imageReader = imageReader;
        this.handler = handler;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
    }
}

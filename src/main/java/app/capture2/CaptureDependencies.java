package app.capture2;

import javax.inject.Provider;

/**
 * Dependencies required by the capture system.
 */
public final class CaptureDependencies {
    /**
     * Each provider is cast by the factory; a wrong type fails at controller creation.
     */
    public final Provider executorProvider;
    public final Provider batchFactoryProvider;
    public final Provider handlerProvider;
    /**
     * The same three providers as the camera stream factories read them: camera manager, camera
     * handler and image reader provider.
     */
    public final Provider cameraManagerProvider;
    public final Provider cameraHandlerProvider;
    public final Provider imageReaderProvider;

    public CaptureDependencies(Provider executorProvider, Provider batchFactoryProvider, Provider handlerProvider) {
        this.executorProvider = executorProvider;
        this.batchFactoryProvider = batchFactoryProvider;
        this.handlerProvider = handlerProvider;
        this.cameraManagerProvider = executorProvider;
        this.cameraHandlerProvider = batchFactoryProvider;
        this.imageReaderProvider = handlerProvider;
    }
}

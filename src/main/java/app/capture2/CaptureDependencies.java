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

    public CaptureDependencies(Provider executorProvider, Provider batchFactoryProvider, Provider handlerProvider) {
        this.executorProvider = executorProvider;
        this.batchFactoryProvider = batchFactoryProvider;
        this.handlerProvider = handlerProvider;
    }
}

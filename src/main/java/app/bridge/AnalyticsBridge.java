/*
 * Stores one injected Provider; a later get on it yields whatever the binding's scope supplies.
 */
package app.bridge;

import javax.inject.Provider;

/**
 * Assisted factory of the flash factory holder; keeps its one provider for each later creation.
 */
public final class AnalyticsBridge {
    public final Provider provider;

    public AnalyticsBridge(Provider provider) {
        this.provider = provider;
    }
}

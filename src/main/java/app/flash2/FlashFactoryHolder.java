/*
 * Holds one AnalyticsBridge, unchecked and fixed at construction, for FlashStateHolder.
 */
package app.flash2;

import app.bridge.AnalyticsBridge;

public final class FlashFactoryHolder {
    public final AnalyticsBridge factory;

    public FlashFactoryHolder(final AnalyticsBridge factory) {
        this.factory = factory;
    }
}

/*
 * Holds one CaptureOptionsFactory, built when this class loads and shared by everyone who reads
 * the field.
 */
package di;

import modules.CaptureOptionsFactory;

/**
 * Shared instances of the factories of bindings that need no dependencies.
 */
public final class FactoryHolders {
    public static final CaptureOptionsFactory captureOptionsFactory = new CaptureOptionsFactory();

    private FactoryHolders() {
    }
}

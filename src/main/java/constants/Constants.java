/*
 * Holds two static Provider bindings for the dependency graph.
 */
package constants;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's supportedState and initialState bindings: supportedState gives the preview
 * sessions' ImageReaderProvider (PreviewSizeSelector reads it through
 * SessionFactories.configurationProvider); nothing reads initialState.
 */
public final class Constants {
    /**
     * A constructor reference, so each get builds a new ImageReaderProvider rather than sharing
     * one.
     */
    public static final Provider supportedState = camera.ImageReaderProvider::new;
    public static final Provider initialState = new UnreadBinding("Constants.initialState");
}

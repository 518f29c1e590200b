/*
 * A Dagger factory with no dependencies; every get builds a new CaptureOptions, so no instance is
 * shared.
 */
package modules;

import app.camera.CaptureOptions;

import dagger.internal.Factory;

/**
 * The unscoped binding of CaptureOptions: each get gives a new, empty map of camera
 * characteristics.
 */
public final class CaptureOptionsFactory implements Factory<CaptureOptions> {
    @Override
    public CaptureOptions get() {
        return new CaptureOptions();
    }
}

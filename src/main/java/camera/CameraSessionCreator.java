/*
 * Builds a CameraDeviceSession for a given device, pulling the capture-session factory and the
 * configuration factory from the injected providers on each call.
 */
package camera;

import android.hardware.camera2.CameraDevice;

import app.camera2.ComponentHolder;

public final class CameraSessionCreator {
    public final SessionFactories providers;

    public CameraSessionCreator(SessionFactories sessionFactories) {
        this.providers = sessionFactories;
    }

    public final CameraDeviceSession createSession(CameraDevice device) {
        // The providers are untyped, so a wrong binding fails here with a ClassCastException.
        return new CameraDeviceSession((ComponentHolder) this.providers.sessionFactoryProvider.get(), (SessionConfigurationFactory) this.providers.configurationProvider.get(), device);
    }
}

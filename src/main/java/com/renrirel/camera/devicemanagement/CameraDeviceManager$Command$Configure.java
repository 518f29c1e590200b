/*
 * A command value that carries a required SessionConfiguration2 to whatever handles it. The
 * constructor throws on a null configuration through Kotlin's checkNotNullParameter, so
 * getSessionConfiguration never returns null.
 */
package com.renrirel.camera.devicemanagement;

import androidx.annotation.Keep;

import app.camera2.SessionConfiguration2;

import app.camera.device2.NamedState;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CameraDeviceManager$Command$Configure extends NamedState {
    private final SessionConfiguration2 sessionConfiguration;

    public CameraDeviceManager$Command$Configure(SessionConfiguration2 sessionConfiguration) {
        Intrinsics.checkNotNullParameter(sessionConfiguration, "sessionConfiguration");
        this.sessionConfiguration = sessionConfiguration;
    }

    public final SessionConfiguration2 getSessionConfiguration() {
        return this.sessionConfiguration;
    }
}

package app.camera2;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RequestSettings {
    public final Map settings;

    public RequestSettings(Map settings) {
        this.settings = settings;
    }

    /**
     * The key must be non-null, a null value clears it; a later put for the same key replaces the earlier
     * value.
     */
    public final void set(CaptureRequest.Key key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        settings.put(key, value);
    }
}

/*
 * Immutable holder for a capture request builder, the image sessions the request targets, and
 * whether it repeats.
 */
package app.capture2;

import android.hardware.camera2.CaptureRequest;

import app.camera2.ImageSession;
import checks.Preconditions;

import java.util.List;

/**
 * Configuration for a capture request
 */
public final class CaptureRequestConfig {
    public final CaptureRequest.Builder requestBuilder;
    public final List<ImageSession> surfaces;
    public final boolean repeating;

    public CaptureRequestConfig(CaptureRequest.Builder requestBuilder, List surfaces, boolean repeating) {
        super();
        // Only surfaces is checked; requestBuilder is not checked and may be null.
        Preconditions.checkNotNullParameter(surfaces, "surfaces");
        this.requestBuilder = requestBuilder;
        this.surfaces = surfaces;
        this.repeating = repeating;
    }
}

/*
 * Holds one named binding, an UnreadBinding labelled with its class and field name, which stands
 * as the graph's provider.
 */
package recording;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's recording state binding; nothing reads its value.
 */
public final class RecordingDefaults {
    public static final Provider recordingState = new UnreadBinding("RecordingDefaults.recordingState");
}

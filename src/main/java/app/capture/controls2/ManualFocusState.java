/*
 * Singleton focus state that is disabled and uses DefaultCallbacks.DISABLED as its callback.
 */
package app.capture.controls2;

import defaults.DefaultCallbacks;

public final class ManualFocusState extends FocusState {
    public static final ManualFocusState INSTANCE = new ManualFocusState();

    public ManualFocusState() {
        super(false, DefaultCallbacks.DISABLED);
    }
}

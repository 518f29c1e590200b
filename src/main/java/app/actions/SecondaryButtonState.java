/*
 * All fields are final, so any change to enabled, label or action means building a new state.
 * action takes no arguments when the click runs it.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

/**
 * State of the secondary controls button: whether it is enabled, its label and the action its
 * click runs.
 */
public final class SecondaryButtonState {
    public final boolean enabled;
    public final CharSequence label;
    public final Function0 action;

    public SecondaryButtonState(boolean enabled, CharSequence label, Function0 action) {
        this.enabled = enabled;
        this.label = label;
        this.action = action;
    }
}

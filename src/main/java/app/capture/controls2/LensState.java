/*
 * Holds the three values that ZoomLabelShown and ZoomLabelHidden fix; all are final, so a button
 * change means a new state object, not a mutation.
 */
package app.capture.controls2;

import kotlin.jvm.functions.Function0;

/**
 * State of the change-lens button: whether it is shown, its zoom label and the action that
 * switches to the next lens.
 */
public abstract class LensState {
    public final boolean visible;
    public final String label;
    public final Function0 action;

    public LensState(boolean visible, String label, Function0 action) {
        this.visible = visible;
        this.label = label;
        this.action = action;
    }
}

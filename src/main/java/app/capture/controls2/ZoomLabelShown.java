/*
 * Always visible; each label and action gets a new instance, unlike the single shared hidden
 * state.
 */
package app.capture.controls2;

import kotlin.jvm.functions.Function0;

/**
 * Change-lens button shown with the zoom label of the current lens; the action switches to the
 * next lens on the same side.
 */
public final class ZoomLabelShown extends LensState {
    public ZoomLabelShown(String label, Function0 action) {
        super(true, label, action);
    }
}

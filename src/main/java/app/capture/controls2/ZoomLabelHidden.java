/*
 * One shared instance stands for the hidden button, with an empty label and the disabled callback
 * as its action.
 */
package app.capture.controls2;

import defaults.DefaultCallbacks;

/**
 * Change-lens button hidden: there is no other lens on the same side to switch to.
 */
public final class ZoomLabelHidden extends LensState {
    public static final ZoomLabelHidden INSTANCE = new ZoomLabelHidden();

    public ZoomLabelHidden() {
        super(false, "", DefaultCallbacks.DISABLED);
    }
}

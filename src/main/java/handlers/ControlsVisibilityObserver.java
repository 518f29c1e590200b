/*
 * Subclass that adds nothing; it passes binding, target and kind unchanged to
 * ControlPanelObserver.
 */
package handlers;

import app.capture.controls.ControlPanelObserver;

/**
 * The controls fragment's name for ControlPanelObserver: kind 0 shows the setting list or the
 * connect-new-device entry, after the session state, with a transition.
 */
public class ControlsVisibilityObserver extends ControlPanelObserver {

    public ControlsVisibilityObserver(Object binding, Object target, int kind) {
        super(binding, target, kind);
    }
}

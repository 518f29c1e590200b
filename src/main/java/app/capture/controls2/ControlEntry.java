/*
 * Adds nothing of its own; the constructor passes the control item and its state flow unchanged to
 * CaptureStateId.
 */
package app.capture.controls2;

import kotlinx.coroutines.flow.StateFlow;
import ui.control.ControlItem;

/**
 * The capture controls view model's name for CaptureStateId: a control list entry with its state.
 */
public class ControlEntry extends CaptureStateId {

    public ControlEntry(ControlItem settings, StateFlow flow) {
        super(settings, flow);
    }
}

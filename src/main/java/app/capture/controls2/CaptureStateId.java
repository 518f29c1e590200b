/*
 * Pairs a control item with a state flow. The id is the class name of the item's setting, so two
 * items built on the same setting class share an id.
 */
package app.capture.controls2;

import mapping.Identifiable;
import ui.control.ControlItem;
import kotlinx.coroutines.flow.StateFlow;

public class CaptureStateId implements Identifiable {
    public final StateFlow flow;
    public final ControlItem settings;

    @Override
    public final String getId() {
        return this.settings.setting.className;
    }

    public CaptureStateId(ControlItem settings, StateFlow flow) {
        this.settings = settings;
        this.flow = flow;
    }
}

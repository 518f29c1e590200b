package app.capture.controls2;

import mapping.Identifiable;
import ui.control.ControlItem;

/**
 * Identifies a control by its setting id and pairs it with the flow that carries its value.
 */
public final class CaptureStateId implements Identifiable {
    public final zh.g2_2 flow;
    public final ControlItem settings;

    @Override
    public final String getId() {
        return this.settings.setting.id;
    }

    public CaptureStateId(ControlItem settings, zh.g2_2 flow) {
        this.settings = settings;
        this.flow = flow;
    }
}

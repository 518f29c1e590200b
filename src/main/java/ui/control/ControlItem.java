/*
 * List item bound to a ControlBase; its id is the setting's class name, which items whose settings
 * share a class also share.
 */
package ui.control;

import mapping.Identifiable;

public abstract class ControlItem implements Identifiable {
    public final ControlBase setting;

    public ControlItem(ControlBase setting) {
        this.setting = setting;
    }

    @Override
    public final String getId() {
        return setting.className;
    }
}

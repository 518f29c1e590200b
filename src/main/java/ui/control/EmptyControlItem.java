/*
 * Adds nothing to NoLightAction; the setting goes straight to its constructor.
 */
package ui.control;

/**
 * The capture controls view model's name for NoLightAction: the entry shown when no light is connected.
 */
public class EmptyControlItem extends NoLightAction {

    public EmptyControlItem(ControlBase setting) {
        super(setting);
    }
}

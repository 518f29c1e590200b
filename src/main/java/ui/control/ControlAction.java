/*
 * Abstract ControlItem subtype that adds nothing and passes its setting up to ControlItem.
 */
package ui.control;

public abstract class ControlAction extends ControlItem {

    public ControlAction(ControlBase setting) {
        super(setting);
    }
}

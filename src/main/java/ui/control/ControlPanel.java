/*
 * Adds no members: its one constructor passes the value model and the auto toggle straight to
 * ControlWidget's.
 */
package ui.control;

/**
 * The capture controls view model's name for ControlWidget: a control's value model and its optional auto toggle.
 */
public class ControlPanel extends ControlWidget {

    public ControlPanel(widgets.ControlModel value, ToggleControlModel autoControl) {
        super(value, autoControl);
    }
}

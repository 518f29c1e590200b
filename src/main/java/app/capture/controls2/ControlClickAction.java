/*
 * Adds no behaviour of its own: the constructor hands the view model, control and action type
 * unchanged to CaptureActionTask.
 */
package app.capture.controls2;

import ui.control.ControlBase;

/**
 * The capture controls view model's name for CaptureActionTask: a control's click, which selects it.
 */
public class ControlClickAction extends CaptureActionTask {

    public ControlClickAction(CaptureControlsViewModel viewModel, ControlBase control, int actionType) {
        super(viewModel, control, actionType);
    }
}

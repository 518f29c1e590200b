/*
 * Control item that adds two flows to its setting, one named for the checked state and one for the
 * enabled state.
 */
package ui.control;

import kotlinx.coroutines.flow.Flow;

public final class FlowControlItem extends ControlItem {
    public final Flow checkedFlow;
    public final Flow enabledFlow;

    public FlowControlItem(ControlBase setting, Flow checkedFlow, Flow enabledFlow) {
        super(setting);

        this.checkedFlow = checkedFlow;
        this.enabledFlow = enabledFlow;
    }
}

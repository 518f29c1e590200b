/*
 * A static-only helper. bind wraps the action in a new MutableStateFlow, exposes it read-only and
 * pairs it with the item as a ControlEntry. The mutable flow is kept nowhere else, so the entry's
 * action cannot be replaced through it later.
 */
package app.capture.controls2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import ui.control.ControlItem;

/**
 * The capture controls view model's helper that pairs a control item with its fixed click action.
 */
public final class ColorMath {

    private ColorMath() {
    }

    /**
     * A list entry whose state always holds the given action, the action the item runs on a click.
     */
    public static ControlEntry bind(ControlItem item, Function0 action) {
        return new ControlEntry(item, FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(action)));
    }
}

/*
 * Holds two Boolean state flows, visible and enabled, both starting as true; both fields are
 * public, so callers read and write them directly.
 */
package app.capture.controls2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ControlVisibilityState {
    public final MutableStateFlow enabledState;
    public final MutableStateFlow visibleState;

    public ControlVisibilityState() {
        super();
        Boolean bool = Boolean.TRUE;
        this.visibleState = (MutableStateFlow) StateFlowKt.MutableStateFlow(bool);
        this.enabledState = (MutableStateFlow) StateFlowKt.MutableStateFlow(bool);
    }
}

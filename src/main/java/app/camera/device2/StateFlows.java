package app.camera.device2;

import kotlinx.coroutines.flow.StateFlow;

public final class StateFlows {
    public final StateFlow captureState;
    public final StateFlow connectionState;
    public final StateFlow errorState;
    public final StateFlow eventState;

    /**
     * Argument order is connection, error, capture, event. This differs from the field declaration
     * order.
     */
    public StateFlows(StateFlow stateFlow, StateFlow stateFlow2, StateFlow stateFlow3, StateFlow stateFlow4) {
        this.connectionState = stateFlow;
        this.errorState = stateFlow2;
        this.captureState = stateFlow3;
        this.eventState = stateFlow4;
    }
}

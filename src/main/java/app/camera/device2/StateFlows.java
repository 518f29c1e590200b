/*
 * Groups four injected providers. The constructor takes them in the order connection, error,
 * capture, event, which differs from the field declaration order, so callers must pass them in
 * that order.
 */
package app.camera.device2;

import javax.inject.Provider;

public final class StateFlows {
    public final Provider captureState;
    public final Provider connectionState;
    public final Provider errorState;
    public final Provider eventState;

    public StateFlows(Provider stateFlow, Provider stateFlow2, Provider stateFlow3, Provider stateFlow4) {
        this.connectionState = stateFlow;
        this.errorState = stateFlow2;
        this.captureState = stateFlow3;
        this.eventState = stateFlow4;
    }
}

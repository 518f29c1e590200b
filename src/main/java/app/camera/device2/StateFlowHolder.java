/*
 * Final holder that wraps one StateFlows instance in its flows field.
 */
package app.camera.device2;

public final class StateFlowHolder {
    public final StateFlows flows;

    public StateFlowHolder(StateFlows stateFlows) {
        this.flows = stateFlows;
    }
}

/*
 * An immutable value that combines a device's connection, model and busy flag into one object for
 * collectors; toString prints all three.
 */
package base;

import devices.BleDevice;
import state.FlowState;

/**
 * One combined value of a device's state flows: its connection state, its model and whether it
 * is busy (dropped from the device list and being disconnected).
 */
public final class ControlPipeline {

    public final BleDevice connection;

    public final FlowState model;

    public final boolean busy;

    public ControlPipeline(BleDevice connection, FlowState model, boolean busy) {
        this.connection = connection;
        this.model = model;
        this.busy = busy;
    }

    @Override
    public String toString() {
        // For logging only. The class defines no equals, so two instances with equal fields are
        // still different objects.
        return "ControlPipeline(connection=" + this.connection + ", model=" + this.model + ", busy=" + this.busy + ")";
    }
}

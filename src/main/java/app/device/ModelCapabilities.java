/*
 * Fixed capability lists whose content depends on the constructor used. In the four-argument
 * constructor, kind 1 lists the machine holder, the model and the name; any other kind lists a
 * task on the machine in place of the holder. The model-and-name constructor lists only those two,
 * and the flow-and-int constructor lists only the name. getCapabilities returns the stored list
 * for every kind.
 */
package app.device;

import java.util.List;

import app.bluetooth.GattConnectionMachine;

import checks.Preconditions;

import collections.CollectionUtils;

import devices.DeviceModel;

import kotlinx.coroutines.flow.Flow;

public final class ModelCapabilities extends Capabilities {

    public final int kind;

    public final List capabilities;

    public ModelCapabilities(GattConnectionMachine gattConnectionMachine, DeviceModel deviceModel, Flow flow, int i) {
        // Example: kind 1 gives BluetoothDeviceHolder, ModelProvider with 2 and NameFunction with
        // 3. Kind 0 gives BluetoothDeviceTask with 2, ModelProvider with 1 and NameFunction with
        // 2.
        this.kind = i;
        if (i != 1) {
            Preconditions.checkNotNullParameter(gattConnectionMachine, "bluetoothDevice");
            Preconditions.checkNotNullParameter(deviceModel, "model");
            Preconditions.checkNotNullParameter(flow, "name");
            this.capabilities = CollectionUtils.listOf(new BluetoothDeviceTask(gattConnectionMachine, 2), new ModelProvider(deviceModel, 1), new DeferredNameValue(new NameFunction(flow, 2)));
            return;
        }
        Preconditions.checkNotNullParameter(gattConnectionMachine, "bluetoothDevice");
        Preconditions.checkNotNullParameter(deviceModel, "model");
        Preconditions.checkNotNullParameter(flow, "name");
        this.capabilities = CollectionUtils.listOf(new BluetoothDeviceHolder(gattConnectionMachine), new ModelProvider(deviceModel, 2), new DeferredNameValue(new NameFunction(flow, 3)));
    }

    @Override
    public final List getCapabilities() {
        // Every branch returns the same list.
        switch (this.kind) {
            case 0:
                return this.capabilities;
            case 1:
                return this.capabilities;
            case 2:
                return this.capabilities;
            case 3:
                return this.capabilities;
            default:
                return this.capabilities;
        }
    }

    /**
     * Lists only the model and the name; kind is fixed at 2.
     */
    public ModelCapabilities(DeviceModel deviceModel, Flow flow) {
        this.kind = 2;
        Preconditions.checkNotNullParameter(deviceModel, "bluetoothDevice");
        Preconditions.checkNotNullParameter(flow, "name");
        this.capabilities = CollectionUtils.listOf(new ModelProvider(deviceModel, 3), new DeferredNameValue(new NameFunction(flow, 4)));
    }

    /**
     * Only the NameFunction argument differs: 7 when i is 4, the value BluetoothDevice2 uses for
     * its initial state, and 6 otherwise.
     */
    public ModelCapabilities(Flow flow, int i) {
        this.kind = i;
        if (i != 4) {
            Preconditions.checkNotNullParameter(flow, "name");
            this.capabilities = CollectionUtils.listOfOne(new DeferredNameValue(new NameFunction(flow, 6)));
            return;
        }
        Preconditions.checkNotNullParameter(flow, "name");
        this.capabilities = CollectionUtils.listOfOne(new DeferredNameValue(new NameFunction(flow, 7)));
    }
}

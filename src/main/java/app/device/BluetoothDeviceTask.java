/*
 * Device action that calls GattConnectionMachine.execute on its machine when run is invoked.
 */
package app.device;

import app.bluetooth.GattConnectionMachine;

import checks.Preconditions;

import devices.DeviceAction;

public final class BluetoothDeviceTask implements DeviceAction {

    /**
     * Set to 0 or 1 by DeviceCapabilities and to 2 by ModelCapabilities. Every branch of run does
     * the same work, so the value does not change behaviour.
     */
    public final int kind;

    public final GattConnectionMachine bluetoothDevice;

    public BluetoothDeviceTask(GattConnectionMachine bluetoothDevice, int kind) {
        this.kind = kind;
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * A null machine makes the parameter check throw before execute is reached.
     */
    public final void run() {
        int i = this.kind;
        GattConnectionMachine gattConnectionMachine = this.bluetoothDevice;
        switch (i) {
            case 0:
                Preconditions.checkNotNullParameter(gattConnectionMachine, "$bluetoothDevice");
                GattConnectionMachine.execute(gattConnectionMachine);
                return;
            case 1:
                Preconditions.checkNotNullParameter(gattConnectionMachine, "$bluetoothDevice");
                GattConnectionMachine.execute(gattConnectionMachine);
                return;
            default:
                Preconditions.checkNotNullParameter(gattConnectionMachine, "$bluetoothDevice");
                GattConnectionMachine.execute(gattConnectionMachine);
                return;
        }
    }
}

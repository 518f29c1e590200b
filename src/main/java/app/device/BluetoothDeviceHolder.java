/*
 * Wraps a GATT connection machine as a Capability; ModelCapabilities of kind 1 puts one in its
 * list.
 */
package app.device;

import app.bluetooth.GattConnectionMachine;

import capabilities.Capability;

public final class BluetoothDeviceHolder implements Capability {

    public final GattConnectionMachine bluetoothDevice;

    public BluetoothDeviceHolder(GattConnectionMachine bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }
}

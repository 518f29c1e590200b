package app.bluetooth;

/**
 * The public state of a device's GATT connection: pending, connected to a link, ready or idle.
 */
public abstract class GattState implements devices.BleDevice {
}

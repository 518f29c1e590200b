package devices;

/**
 * A Bluetooth device's public connection state as its combiners read it; implemented by
 * app.bluetooth.GattState (pending, connecting, connected to a link, disconnecting).
 */
public interface BleDevice {
}

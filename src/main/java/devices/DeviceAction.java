package devices;

/**
 * A device capability that is an action to run, such as BluetoothDeviceTask, which runs the GATT
 * connection machine.
 */
public interface DeviceAction extends Runnable {
}

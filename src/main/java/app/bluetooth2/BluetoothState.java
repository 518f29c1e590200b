/*
 * Lists seven Bluetooth states, from unsupported through permission denied to unknown.
 */
package app.bluetooth2;

public enum BluetoothState {
    Unsupported,
    TurningOn,
    On,
    Off,
    TurningOff,
    PermissionDenied,
    Unknown;

    BluetoothState() {
    }
}

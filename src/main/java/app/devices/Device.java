package app.devices;

import app.state.StateOwner;

/**
 * A flash device the app finds and controls; BluetoothDevice2 is the one implementation.
 */
public interface Device extends StateOwner {
}

package app.bluetooth;

import ble.GattConnection;

/**
 * Connection request that asks for a disconnect.
 */
public final class DisconnectRequest extends ConnectionRequest {
  public DisconnectRequest(GattConnection gattConnection) {
    super(gattConnection);
  }
}

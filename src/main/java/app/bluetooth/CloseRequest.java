package app.bluetooth;

import ble.GattConnection;

/**
 * Request to close the connection.
 */
public final class CloseRequest extends BaseRequest {
  public CloseRequest(GattConnection gattConnection) {
    super(gattConnection);
  }
}

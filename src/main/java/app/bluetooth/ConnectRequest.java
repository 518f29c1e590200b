/*
 * Request to connect a GattConnection; it carries only that connection.
 */
package app.bluetooth;

import app.bluetooth2.GattConnection;

public final class ConnectRequest extends BaseRequest {
  public ConnectRequest(GattConnection gattConnection) {
    super(gattConnection);
  }
}

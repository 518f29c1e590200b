/*
 * Request to close a GattConnection; it carries only the connection.
 */
package app.bluetooth;

import app.bluetooth2.GattConnection;

public final class CloseRequest extends BaseRequest {
  public CloseRequest(GattConnection gattConnection) {
    super(gattConnection);
  }
}

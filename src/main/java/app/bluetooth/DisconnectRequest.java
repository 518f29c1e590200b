/*
 * Connection request to disconnect a GattConnection; it adds nothing to its base.
 */
package app.bluetooth;

import app.bluetooth2.GattConnection;

public final class DisconnectRequest extends ConnectionRequest {
  public DisconnectRequest(GattConnection gattConnection) {
    super(gattConnection);
  }
}

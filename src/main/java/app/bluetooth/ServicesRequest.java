/*
 * Connection request for services on a GattConnection; it adds no fields.
 */
package app.bluetooth;

import app.bluetooth2.GattConnection;

public final class ServicesRequest extends ConnectionRequest {
  public ServicesRequest(GattConnection gattConnection) {
    super(gattConnection);
  }
}

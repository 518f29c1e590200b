/*
 * Connection request to discover services on a GattConnection; it adds no fields.
 */
package app.bluetooth;

import app.bluetooth2.GattConnection;

public final class DiscoverServicesRequest extends ConnectionRequest {
  public DiscoverServicesRequest(GattConnection gattConnection) {
    super(gattConnection);
  }
}

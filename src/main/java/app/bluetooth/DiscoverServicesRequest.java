package app.bluetooth;

import ble.GattConnection;

/**
 * Connection request that starts service discovery.
 */
public final class DiscoverServicesRequest extends ConnectionRequest {
  public DiscoverServicesRequest(GattConnection gattConnection) {
    super(gattConnection);
  }
}

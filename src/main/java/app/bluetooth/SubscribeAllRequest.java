/*
 * Connection request to subscribe to a set of characteristics on one GattConnection; the untyped
 * Set is stored as given.
 */
package app.bluetooth;

import java.util.Set;

import app.bluetooth2.GattConnection;

public final class SubscribeAllRequest extends ConnectionRequest {

  public final Set characteristics;

  public SubscribeAllRequest(GattConnection connection, Set characteristics) {
    super(connection);
    this.characteristics = characteristics;
  }
}

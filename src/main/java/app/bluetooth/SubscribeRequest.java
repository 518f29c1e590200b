/*
 * Request to subscribe to a collection of characteristics on one GattConnection. The constructor
 * takes no exception, so callback is always null.
 */
package app.bluetooth;

import java.util.Collection;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.GattConnection;

public final class SubscribeRequest extends BaseRequest {
  public final Collection characteristics;

  public final BaseGattException callback;

  public SubscribeRequest(GattConnection gattConnection, Collection collection) {
    super(gattConnection);
    this.characteristics = collection;
    this.callback = null;
  }
}

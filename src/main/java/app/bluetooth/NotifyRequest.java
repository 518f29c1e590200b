/*
 * Notification request for a GattConnection that carries only a BaseGattException besides the
 * connection.
 */
package app.bluetooth;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.GattConnection;

public final class NotifyRequest extends BaseRequest {
  public NotifyRequest(GattConnection gattConnection, BaseGattException exception) {
    super(gattConnection);
    this.callback = exception;
  }

  public final BaseGattException callback;
}

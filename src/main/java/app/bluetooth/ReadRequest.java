/*
 * Request to read a group of characteristics on one GattConnection. It holds the untyped
 * collection exactly as given plus an accompanying BaseGattException, both fixed at construction.
 */
package app.bluetooth;

import java.util.Collection;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.GattConnection;

public final class ReadRequest extends BaseRequest {
  public ReadRequest(GattConnection gattConnection, Collection characteristics, BaseGattException exception) {
    super(gattConnection);
    this.characteristics = characteristics;
    this.callback = exception;
  }

  public final Collection characteristics;

  public final BaseGattException callback;
}

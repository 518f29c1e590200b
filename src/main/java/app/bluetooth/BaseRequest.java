/*
 * Base for queued requests: each one holds the GattConnection it targets, fixed at construction.
 */
package app.bluetooth;

import app.bluetooth2.GattConnection;

public abstract class BaseRequest extends Result {
  public final GattConnection connection;

  public BaseRequest(GattConnection gattConnection) {
    this.connection = gattConnection;
  }

}

/*
 * Outcome of a write: a success flag and the BaseGattException status reported with it.
 */
package app.bluetooth;

import app.bluetooth2.BaseGattException;

public final class WriteResult {
  public final boolean success;

  public final BaseGattException status;

  public WriteResult(boolean z, BaseGattException exception) {
    this.success = z;
    this.status = exception;
  }
}

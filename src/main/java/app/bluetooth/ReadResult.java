/*
 * Outcome of a read: the received bytes, which may be null, paired with a BaseGattException
 * status.
 */
package app.bluetooth;

import app.bluetooth2.BaseGattException;

public final class ReadResult {
  public final byte[] bytes;
  public final BaseGattException status;

  public ReadResult(byte[] array, BaseGattException exception) {
    bytes = array;
    status = exception;
  }
}

/*
 * Wraps a BaseGattException so it can be passed as a single resume value.
 */
package app.bluetooth;

import app.bluetooth2.BaseGattException;

public final class CallbackHolder {
  public final BaseGattException callback;

  public CallbackHolder(BaseGattException exception) {
    this.callback = exception;
  }
}

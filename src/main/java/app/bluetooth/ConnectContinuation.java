/*
 * Continuation frame for GattLink.writeCharacteristic. It stores the link, characteristic, bytes
 * and awaited continuation across a suspension. On resume it saves the result, sets the high bit
 * of label and calls writeCharacteristic again with null arguments and itself. That method then
 * continues from the state saved in this frame.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;

public final class ConnectContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public GattLink savedLink;
  public BluetoothGattCharacteristic characteristic;
  public byte[] value;
  public CancellableContinuation continuation;
  public final GattLink link;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // marks the state machine as resumed
    this.label |= Integer.MIN_VALUE;
    return link.writeCharacteristic(null, null, false, null, this);
  }

  public ConnectContinuation(GattLink gattLink, Continuation continuation) {
    super(continuation);
    link = gattLink;
  }
}

/*
 * Continuation frame for GattLink.enableNotifications. It stores a Deferred, the link and a
 * characteristic across a suspension. On resume it records the result, flags label as resumed and
 * calls enableNotifications again with null arguments and itself. That method then restores its
 * place from this frame.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Deferred;

public final class ReadServicesContinuation extends ContinuationImpl {
  public Deferred services;
  public Object result;
  public GattLink savedLink;
  public BluetoothGattCharacteristic characteristic;
  public int label;
  public final GattLink link;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // marks the state machine as resumed
    this.label |= Integer.MIN_VALUE;
    return this.link.enableNotifications(null, null,
        this);
  }

  public ReadServicesContinuation(GattLink gattLink,
      Continuation continuation) {
    super(continuation);
    this.link = gattLink;
  }
}

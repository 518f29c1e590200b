/*
 * Single-argument callback that turns a Throwable into a GattException and resumes a cancellable
 * continuation with it as a failure. The mode chooses the wording: 0 describes a read and any
 * other value describes a write. The type of the throwable chooses the variant. A
 * TimeoutCancellationException gives a timeout message with code 1. Any other
 * CancellationException gives a connection-closed message built with the one-argument constructor.
 * Anything else gives a message that embeds the throwable, with code 0. invoke casts its argument
 * to Throwable and delegates.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth2.BleConstants;
import app.bluetooth2.GattException;

import java.util.UUID;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.TimeoutCancellationException;

public final class CharacteristicTimeoutHandler extends Lambda implements Function1 {
  // 0 fails a pending read, any other value a pending write
  public final int mode;
  public final CancellableContinuation callback;
  public final BluetoothGattCharacteristic characteristic;

  @Override
  public final Object invoke(Object p1) {
    completeWithError((Throwable) p1);
    return Unit.INSTANCE;
  }

  public final void completeWithError(Throwable exception) {
    switch (mode) {
    case 0: {
      CancellableContinuation cancellableContinuation = this.callback;
      GattException exception2;
      // TimeoutCancellationException is a subclass of CancellationException, so this check must
      // come first; otherwise timeouts would be reported as closed connections.
      if (exception instanceof TimeoutCancellationException) {
        String str2 = "Characteristic " + BleConstants.uuidOf(characteristic) + " read timeout";
        exception2 = new GattException(str2, 1);
      } else if (exception instanceof CancellationException) {
        String str2 = "Connection closed while reading " + BleConstants.uuidOf(characteristic);
        exception2 = new GattException(str2);
      } else {
        UUID uuid = BleConstants.uuidOf(characteristic);
        String str2 = "Exception " + exception + " while reading " + uuid;
        exception2 = new GattException(str2, 0);
      }
      // createFailure wraps the exception so that resumeWith makes the awaiting coroutine throw it
      // instead of receiving a value.
      Object obj = ResultKt.createFailure(exception2);
      cancellableContinuation.resumeWith(obj);
      return;
    }
    default: {
      CancellableContinuation cancellableContinuation = this.callback;
      GattException exception2;
      if (exception instanceof TimeoutCancellationException) {
        String str2 = "Characteristic " + BleConstants.uuidOf(characteristic) + " write timeout";
        exception2 = new GattException(str2, 1);
      } else if (exception instanceof CancellationException) {
        String str2 = "Connection closed while writing " + BleConstants.uuidOf(characteristic);
        exception2 = new GattException(str2);
      } else {
        UUID uuid = BleConstants.uuidOf(characteristic);
        String str2 = "Exception " + exception + " while writing " + uuid;
        exception2 = new GattException(str2, 0);
      }
      Object obj = ResultKt.createFailure(exception2);
      cancellableContinuation.resumeWith(obj);
      return;
    }
    }
  }

  public CharacteristicTimeoutHandler(CancellableContinuation continuation,
      BluetoothGattCharacteristic characteristic,
      int mode) {
    super(1);
    this.mode = mode;
    this.callback = continuation;
    this.characteristic = characteristic;
  }
}

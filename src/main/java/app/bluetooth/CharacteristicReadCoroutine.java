/*
 * Coroutine body that completes a pending characteristic operation of kind 2 on a link. It reads
 * the link's pendingOperation once and casts it to CharacteristicOperation. It resumes the waiting
 * continuation with a CallbackHolder carrying the given BaseGattException only when all of these
 * hold: the operation is non-null, its kind is 2, the characteristic UUIDs are equal and the
 * continuation is still active. Every other case returns Unit and leaves the waiter untouched.
 * invoke and create each build a fresh instance with the same link, characteristic and exception.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.BleConstants;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class CharacteristicReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final GattLink link;
  public final BluetoothGattCharacteristic characteristic;
  public final BaseGattException callback;

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    // Any non-null status is treated as a CharacteristicOperation by the cast below, so another
    // LinkStatus type here would throw ClassCastException.
    LinkStatus status = (LinkStatus) this.link.pendingOperation.getValue();
    if (status != null) {
      BluetoothGattCharacteristic characteristic3 = this.characteristic;
      BaseGattException baseGattException3 = this.callback;
      CharacteristicOperation pendingCall = (CharacteristicOperation) status;
      switch (pendingCall.kind) {
      case 2:
        // only resumes the waiting call of the same characteristic
        if (Intrinsics.areEqual(BleConstants.uuidOf(pendingCall.characteristic),
            BleConstants.uuidOf(characteristic3)) && pendingCall.callback.isActive()) {
          CancellableContinuation continuation = pendingCall.callback;
          CallbackHolder callbackHolder = new CallbackHolder(baseGattException3);
          continuation.resumeWith(callbackHolder);
        }
        break;
      default:
        break;
      }
    }

    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    CharacteristicReadCoroutine coroutine = new CharacteristicReadCoroutine(link, characteristic, callback,
        (Continuation) p2);
    // Runs the body directly on the new instance instead of going through resume, so the work
    // finishes synchronously before Unit is returned.
    coroutine.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation c) {
    return new CharacteristicReadCoroutine(link, characteristic, callback, c);
  }

  public CharacteristicReadCoroutine(GattLink gattLink,
      BluetoothGattCharacteristic characteristic, BaseGattException exception,
      Continuation continuation) {
    super(2, continuation);
    link = gattLink;
    this.characteristic = characteristic;
    callback = exception;
  }
}

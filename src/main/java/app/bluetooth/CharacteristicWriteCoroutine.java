/*
 * Coroutine body that completes a pending characteristic operation of kind 0 on a link with a
 * WriteResult. The WriteResult is built from the withResponse flag and the given
 * BaseGattException. It reads pendingOperation once and resumes the waiter only when the operation
 * is non-null, its kind is 0, the characteristic UUIDs are equal and the continuation is still
 * active. Every other case returns Unit with no effect. invoke builds a fresh instance and runs
 * the body on it synchronously. create returns a copy bound to the supplied continuation.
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

public final class CharacteristicWriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final GattLink link;
  public final BluetoothGattCharacteristic characteristic;
  public final boolean withResponse;
  public final BaseGattException callback;

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    LinkStatus status = (LinkStatus) this.link.pendingOperation.getValue();
    if (status != null) {
      BluetoothGattCharacteristic characteristic = this.characteristic;
      boolean withResponse = this.withResponse;
      BaseGattException baseGattException = this.callback;
      CharacteristicOperation pendingCall = (CharacteristicOperation) status;
      switch (pendingCall.kind) {
      case 0:
        // only resumes the waiting write of the same characteristic
        if (Intrinsics.areEqual(BleConstants.uuidOf(pendingCall.characteristic),
            BleConstants.uuidOf(characteristic)) && pendingCall.callback.isActive()) {
          CancellableContinuation continuation = pendingCall.callback;
          // withResponse becomes the success field of the WriteResult, so the waiter receives
          // exactly the flag the caller passed, together with the exception.
          WriteResult writeResult = new WriteResult(withResponse, baseGattException);
          continuation.resumeWith(writeResult);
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
    CharacteristicWriteCoroutine coroutine = new CharacteristicWriteCoroutine(link, characteristic, withResponse,
        callback, (Continuation) p2);
    coroutine.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation c) {
    return new CharacteristicWriteCoroutine(link, characteristic, withResponse, callback,
        c);
  }

  public CharacteristicWriteCoroutine(GattLink gattLink,
      BluetoothGattCharacteristic characteristic, boolean withResponse,
      BaseGattException exception, Continuation continuation) {
    super(2, continuation);
    link = gattLink;
    this.characteristic = characteristic;
    this.withResponse = withResponse;
    callback = exception;
  }
}

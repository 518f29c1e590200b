/*
 * Coroutine body that delivers bytes received for a characteristic in two steps. First it resumes
 * a matching pending operation of kind 1 with a ReadResult holding the bytes and the given
 * exception. Then it forwards the same bytes to that characteristic's notifier flow. The resume
 * step acts only when the link's pendingOperation is non-null, its kind is 1, the UUIDs match and
 * the waiter is still active. The forwarding step runs whether or not a waiter was resumed, but
 * only when the bytes are non-null.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.BleConstants;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CharacteristicWriteBytesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final GattLink link;
  public final BluetoothGattCharacteristic characteristic;
  public final byte[] value;
  public final BaseGattException callback;

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    LinkStatus status = (LinkStatus) this.link.pendingOperation.getValue();
    if (status != null) {
      BluetoothGattCharacteristic characteristic2 = this.characteristic;
      byte[] bytes = this.value;
      BaseGattException baseGattException2 = this.callback;
      CharacteristicOperation pendingCall = (CharacteristicOperation) status;
      switch (pendingCall.kind) {
      case 1:
        // only resumes the waiting read of the same characteristic
        if (Intrinsics.areEqual(BleConstants.uuidOf(pendingCall.characteristic),
            BleConstants.uuidOf(characteristic2)) && pendingCall.callback.isActive()) {
          CancellableContinuation continuation = pendingCall.callback;
          ReadResult readResult = new ReadResult(bytes, baseGattException2);
          continuation.resumeWith(readResult);
        }
        break;
      default:
        break;
      }
    }

    byte[] value = this.value;
    if (value != null) {
      GattLink link = this.link;
      BluetoothGattCharacteristic characteristic = this.characteristic;
      // notifiers maps each characteristic to its MutableSharedFlow. A characteristic with no
      // entry gets a null here, and its bytes are dropped without error.
      MutableSharedFlow notifier = (MutableSharedFlow) ((Map) link.notifiers.getValue()).get(characteristic);
      // tryEmit returns false when the value cannot be emitted without suspending, and that case
      // throws IllegalStateException. For example, a missing notifier gives true and nothing
      // happens, while a notifier that refuses the value gives false and throws.
      boolean bl = (notifier == null) || notifier.tryEmit(value);

      if (!bl) {
        throw new IllegalStateException("Check failed.");
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    CharacteristicWriteBytesCoroutine coroutine = new CharacteristicWriteBytesCoroutine(link, characteristic, value,
        callback, (Continuation) p2);
    coroutine.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation c) {
    return new CharacteristicWriteBytesCoroutine(link, characteristic, this.value, callback,
        c);
  }

  public CharacteristicWriteBytesCoroutine(GattLink gattLink,
      BluetoothGattCharacteristic characteristic, byte[] value,
      BaseGattException exception, Continuation continuation) {
    super(2, continuation);
    link = gattLink;
    this.characteristic = characteristic;
    this.value = value;
    callback = exception;
  }
}

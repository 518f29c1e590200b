/*
 * A ConnectionState value describing one write: the target characteristic, the bytes to send,
 * whether a write response is wanted, and the continuation resumed with Unit.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class CharacteristicWrite extends ConnectionState {

   public final BluetoothGattCharacteristic characteristic;
   /**
    * The array is stored as passed, not copied.
    */
   public final byte[] value;
   public final boolean withResponse;
   public final CancellableContinuation<Unit> callback;

   public CharacteristicWrite(BluetoothGattCharacteristic characteristic, byte[] value, boolean withResponse, CancellableContinuation<Unit> callback) {
      super();
      this.characteristic = characteristic;
      this.value = value;
      this.withResponse = withResponse;
      this.callback = callback;
   }
}

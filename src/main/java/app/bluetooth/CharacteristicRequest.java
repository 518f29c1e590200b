/*
 * A ConnectionState value pairing a characteristic with a deferred whose result is a
 * MutableSharedFlow of that characteristic's byte arrays.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CharacteristicRequest extends ConnectionState {

   public final BluetoothGattCharacteristic characteristic;
   public final CompletableDeferred<MutableSharedFlow<byte[]>> callback;

   public CharacteristicRequest(BluetoothGattCharacteristic characteristic, CompletableDeferred<MutableSharedFlow<byte[]>> callback) {
      super();
      this.characteristic = characteristic;
      this.callback = callback;
   }
}

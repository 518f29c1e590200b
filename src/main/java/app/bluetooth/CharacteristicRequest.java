package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlinx.coroutines.Deferred;

/**
 * A read waiting in the queue, with the Deferred that receives its result.
 */
public final class CharacteristicRequest extends ConnectionState {

   public final BluetoothGattCharacteristic characteristic;
   public final Deferred callback;

   public CharacteristicRequest(BluetoothGattCharacteristic characteristic, Deferred callback) {
      super();
      this.characteristic = characteristic;
      this.callback = callback;
   }
}

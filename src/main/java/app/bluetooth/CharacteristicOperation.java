/*
 * Pairs a GATT characteristic with a cancellable continuation and an int kind, as a LinkStatus
 * value.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlinx.coroutines.CancellableContinuation;

public final class CharacteristicOperation extends LinkStatus {

   public final BluetoothGattCharacteristic characteristic;
   public final CancellableContinuation callback;
   public final int kind;

   /**
    * Whatever kind is, both arguments are stored unchanged; kind itself is kept as given, with no
    * range check.
    */
   public CharacteristicOperation(BluetoothGattCharacteristic characteristic, CancellableContinuation callback, int kind) {
      this.kind = kind;
      if (kind != 1) {
         if (kind == 2) {
            this.characteristic = characteristic;
            this.callback = callback;
         } else {
            this.characteristic = characteristic;
            this.callback = callback;
         }
      } else {
         this.characteristic = characteristic;
         this.callback = callback;
      }
   }
}

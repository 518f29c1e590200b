/*
 * Describes a characteristic write for one GattConnection: the target characteristic, whether a
 * response is expected and an accompanying BaseGattException, all fixed at construction.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.GattConnection;

public final class CharacteristicWriteRequest extends BaseRequest {
  public CharacteristicWriteRequest(GattConnection gattConnection, BluetoothGattCharacteristic characteristic,
      boolean z, BaseGattException exception) {
    super(gattConnection);
    this.characteristic = characteristic;
    withResponse = z;
    this.callback = exception;
  }

  public final BluetoothGattCharacteristic characteristic;
  public final boolean withResponse;

  public final BaseGattException callback;
}

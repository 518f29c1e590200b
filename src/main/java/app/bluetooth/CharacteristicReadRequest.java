/*
 * Request to read one characteristic over a GattConnection. It carries the characteristic and an
 * accompanying BaseGattException, both set once at construction.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.GattConnection;

public final class CharacteristicReadRequest extends BaseRequest {
  public CharacteristicReadRequest(GattConnection gattConnection, BluetoothGattCharacteristic characteristic,
      BaseGattException exception) {
    super(gattConnection);
    this.characteristic = characteristic;
    this.callback = exception;
  }

  public final BluetoothGattCharacteristic characteristic;

  public final BaseGattException callback;
}

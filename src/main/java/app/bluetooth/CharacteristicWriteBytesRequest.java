/*
 * Request carrying a characteristic, its bytes and an optional BaseGattException for one
 * GattConnection. All fields are set once at construction, and the byte array is stored as the
 * same reference that was passed in.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.GattConnection;

public final class CharacteristicWriteBytesRequest extends BaseRequest {

  public final BluetoothGattCharacteristic characteristic;

  public final byte[] value;

  public final BaseGattException callback;

  public CharacteristicWriteBytesRequest(GattConnection gattConnection,
      BluetoothGattCharacteristic characteristic, byte[] value, BaseGattException exception) {
    super(gattConnection);
    this.characteristic = characteristic;
    this.value = value;
    this.callback = exception;
  }
}

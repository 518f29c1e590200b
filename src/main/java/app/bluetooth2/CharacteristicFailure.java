/*
 * Builds a failure message on demand: GattConnection passes one to requireSuccess, which invokes
 * it only when a GATT step has failed, so no string is built on success. kind picks the step: 0
 * read, 1 set notification, 2 set descriptor value, 3 write descriptor, 4 set characteristic
 * value, and any other value write characteristic.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CharacteristicFailure extends Lambda implements Function0 {
    public final int kind;
    public final BluetoothGattCharacteristic characteristic;

    public CharacteristicFailure(BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        super(0);
        this.kind = i;
        this.characteristic = bluetoothGattCharacteristic;
    }

    @Override
    public final Object invoke() {
        // Each branch calls describeError, which switches on kind itself, so the outer switch does
        // not affect the message.
        switch (this.kind) {
            case 0:
                return describeError();
            case 1:
                return describeError();
            case 2:
                return describeError();
            case 3:
                return describeError();
            case 4:
                return describeError();
            default:
                return describeError();
        }
    }

    public final String describeError() {
        switch (this.kind) {
            case 0:
                // The characteristic is appended through string concatenation, so the message
                // shows its toString form.
                return "Failed to read characteristic " + this.characteristic;
            case 1:
                return "Failed to set notifications for " + this.characteristic;
            case 2:
                return "Failed to set client configuration descriptor value for " + this.characteristic;
            case 3:
                return "Failed to write client configuration descriptor for " + this.characteristic;
            case 4:
                return "Failed to set characteristic value " + this.characteristic;
            default:
                return "Failed to write characteristic " + this.characteristic;
        }
    }
}

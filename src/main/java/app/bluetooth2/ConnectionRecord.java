/*
 * Immutable value grouping one connection's GattConnection, BluetoothGatt and ConnectionHolder.
 * GattCallbackImpl looks it up by gatt and passes it to each posted event. equals, hashCode and
 * toString all use the three fields in the order connection, gatt, callback.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothGatt;

import app.bluetooth.ConnectionHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionRecord {
    public final ConnectionHolder callback;
    public final GattConnection connection;
    public final BluetoothGatt gatt;

    public ConnectionRecord(GattConnection gattConnection, BluetoothGatt bluetoothGatt, ConnectionHolder connectionHolder) {
        this.connection = gattConnection;
        this.gatt = bluetoothGatt;
        this.callback = connectionHolder;
    }

    /**
     * Records are equal only when all three fields match by Intrinsics.areEqual, which counts two
     * nulls as equal and otherwise uses equals.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionRecord)) {
            return false;
        }
        ConnectionRecord other2 = (ConnectionRecord) other;
        if (!Intrinsics.areEqual(this.connection, other2.connection)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.gatt, other2.gatt)) {
            return false;
        }
        else {
            if (!Intrinsics.areEqual(this.callback, other2.callback)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the fields as ((connection * 31) + gatt) * 31 + callback. For field hashes 1, 2 and
     * 3: 1*31 = 31, (2+31)*31 = 1023, 1023+3 = 1026.
     */
    public final int hashCode() {
        int i = (this.connection.hashCode() * 31);

        return this.callback.hashCode() + ((this.gatt.hashCode() + i) * 31);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ConnectionRecord(connection=");
        stringBuilder.append(this.connection);
        stringBuilder.append(", gatt=");
        stringBuilder.append(this.gatt);
        stringBuilder.append(", callback=");
        stringBuilder.append(this.callback);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

}

/*
 * Holds Bluetooth LE constants: the client configuration descriptor UUID and three permission
 * sets, for connecting, scanning and admin work. The permission sets are chosen once, when the
 * class loads, from the device's API level. Two helpers return a characteristic's UUID or parse a
 * string into a UUID, and both reject null.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public abstract class BleConstants {
    // Client characteristic configuration descriptor
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final String[] CONNECT_PERMISSIONS;
    public static final String[] SCAN_PERMISSIONS;
    public static final String[] ADMIN_PERMISSIONS;

    static {
        String[] strArr;
        // From API level 31, the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions apply;
        // lower levels use the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions.
        if (Build.VERSION.SDK_INT >= 31) {
            strArr = new String[]{"android.permission.BLUETOOTH_CONNECT"};
        } else {
            strArr = new String[]{"android.permission.BLUETOOTH"};
        }
        CONNECT_PERMISSIONS = strArr;
        if (Build.VERSION.SDK_INT >= 31) {
            strArr = new String[]{"android.permission.BLUETOOTH_SCAN"};
        } else {
            // Below API level 31, scanning also requires fine location access along with both
            // legacy Bluetooth permissions, so this set has three entries.
            strArr = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"};
        }
        SCAN_PERMISSIONS = strArr;
        if (Build.VERSION.SDK_INT >= 31) {
            strArr = new String[]{"android.permission.BLUETOOTH_CONNECT"};
        } else {
            strArr = new String[]{"android.permission.BLUETOOTH_ADMIN"};
        }
        ADMIN_PERMISSIONS = strArr;
    }

    /**
     * Throws if the characteristic is null, and also if getUuid returns null, so callers always
     * receive a non-null UUID.
     */
    public static final UUID uuidOf(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        Intrinsics.checkNotNullParameter(bluetoothGattCharacteristic, "<this>");
        UUID uuid = bluetoothGattCharacteristic.getUuid();
        Intrinsics.checkNotNullExpressionValue(uuid, "uuid");
        return uuid;
    }

    /**
     * UUID.fromString throws IllegalArgumentException for text that is not in the dashed hex UUID
     * form; a null string is rejected by the check first.
     */
    public static final UUID toUuid(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        UUID uuid = UUID.fromString(value);
        Intrinsics.checkNotNullExpressionValue(uuid, "fromString(this)");
        return uuid;
    }
}

/*
 * Lists of runtime permission names for the camera, location and Bluetooth, fixed once at class
 * load according to the device's API level.
 */
package permissions;

import kotlin.collections.EmptyList;

import android.os.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RuntimePermissions {

    public static final List<String> cameraPermissions = CollectionsKt.listOf("android.permission.CAMERA");

    public static final List<String> locationPermissions;
    public static final List<String> bluetoothPermissions;

    static {

        int i = Build.VERSION.SDK_INT;
        // API 31 and above request both fine and coarse location; lower levels request fine
        // location only.
        locationPermissions = i >= 31 ? CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}) :
                CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION");

        // Below API 31 the Bluetooth list is empty, so no Bluetooth permission is requested.
        bluetoothPermissions = i >= 31 ? CollectionsKt.listOf(new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}) :
                EmptyList.INSTANCE;
    }
}

package permissions;

import ah.EmptyList;

import android.os.Build;

import java.util.List;

import ki.k_2;

/**
 * Android permission lists, chosen once at class load from the running API level.
 */
public abstract class RuntimePermissions {

    public static final List cameraPermissions = k_2.D("android.permission.CAMERA");

    public static final List locationPermissions;
    public static final List bluetoothPermissions;

    static {

        int i = Build.VERSION.SDK_INT;
        // From API 31 both fine and coarse location are requested; below that only fine location
        // is.
        locationPermissions = i >= 31 ? k_2.E(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}) :
                k_2.D("android.permission.ACCESS_FINE_LOCATION");

        // Bluetooth connect and scan are runtime permissions only from API 31; older levels
        // request none.
        bluetoothPermissions = i >= 31 ? k_2.E(new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}) :
                EmptyList.INSTANCE;
    }
}

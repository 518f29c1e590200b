/*
 * a passes the context to ContextCompat.createDeviceProtectedStorageContext and returns its result
 * unchanged, adding no checks of its own.
 */
package p2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context helper: a is AndroidX ContextCompat.createDeviceProtectedStorageContext, the context whose
 * storage can be read before the user unlocks the device.
 */
public final class e {
    public static Context a(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }
}

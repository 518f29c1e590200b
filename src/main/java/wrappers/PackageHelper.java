/*
 * A static helper that returns the context's PackageManager. A null context throws
 * NullPointerException.
 */
package wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Access to the package manager of a context.
 */
public final class PackageHelper {
    private PackageHelper() {
    }

    public static PackageManager packageManager(Context context) {
        return context.getPackageManager();
    }
}

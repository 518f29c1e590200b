/*
 * Reads versionName from the package manager on each call, through the Context given at
 * construction; nothing is cached.
 */
package config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's build facts that the feedback mail reports, read from the package manager.
 * The graph hands this one object to the users that read it as the device info logger too.
 */
public final class BuildConfigProvider extends app.device2.DeviceInfoLogger {
    public final Context context;

    public BuildConfigProvider(Context context) {
        this.context = context;
    }

    /**
     * The versionName of the installed package, or null when the package manager does not know it.
     */
    public final String versionName() {
        try {
            // Flags 0 ask for no extra package details; versionName itself can still be null if
            // the package declares none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

package config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's build facts that the feedback mail reports, read from the package manager.
 */
public final class BuildConfigProvider {
    public final Context context;

    public BuildConfigProvider(Context context) {
        this.context = context;
    }

    /**
     * The versionName of the installed package, or null when the package manager does not know it.
     */
    public final String versionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

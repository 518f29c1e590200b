/*
 * Decides whether data collection is on by default for a named instance. A stored preference wins,
 * otherwise a boolean in the app manifest meta-data is used, and with neither present the answer
 * is true.
 */
package firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String name) {
        Object guard = o2.e.a;
        Context appContext = p2.e.a(context);
        // Preferences sit in a private file (mode 0) whose name ends with the given name, so each
        // name keeps its own setting.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = appContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                    // applicationInfo.metaData to be filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        // Each lookup step is null-checked, and a missing package manager, info,
                        // bundle or key leaves enabled at true.
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // no manifest meta-data available; keep the default
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}

/*
 * Supplies a version number for a named module, either locally or remotely.
 */
package dynamite.loader;

import android.content.Context;

public interface ModuleVersionSource {
    int getModuleVersion(Context context, String moduleName);

    int getRemoteModuleVersion(Context context, String moduleName, boolean flag);
}

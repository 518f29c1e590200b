/*
 * A single factory for the Play Core update options, so every update check and every update start
 * uses the same update type.
 */
package appupdate;

import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

/**
 * The update options the app checks and starts updates with: Play's defaults for an immediate
 * update.
 */
public final class UpdateOptions {
    /**
     * Private, so no instance can be made; only the static method is used.
     */
    private UpdateOptions() {
    }

    /**
     * Immediate updates, the kind that Play reports as in progress (availability 3) when the app
     * comes back while one runs.
     */
    public static AppUpdateOptions defaultOptions() {
        return AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
    }
}

/*
 * Gives Java screens short names for two view helpers of app.prefs.MathUtils, which do the work;
 * nothing is added on top.
 */
package common;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.prefs.MathUtils;

/**
 * View helpers of the capture screens (visibility of a view, and its binding to a live value).
 */
public final class CommonExtensions {
    /**
     * Holds only static forwards, so it is never instantiated.
     */
    private CommonExtensions() {
    }

    /**
     * Visible, or gone when not.
     */
    public static void setVisible(View view, boolean visible) {
        MathUtils.setVisible(view, visible);
    }

    /**
     * The view is shown while the live value is true, for as long as owner is active.
     */
    public static void bindToggle(View view, LifecycleOwner owner, LiveData visible) {
        MathUtils.bindVisibility(view, owner, visible);
    }
}

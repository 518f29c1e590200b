/*
 * Thin static wrappers that forward view visibility calls to MathUtils, so callers in this package
 * go through one place.
 */
package views;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.prefs.MathUtils;

/**
 * Visibility helpers of the flash list rows, handed on to the project's view helpers.
 */
public final class AnimUtil {
    private AnimUtil() {
    }

    /**
     * Visible, or gone when not.
     */
    public static void setVisible(View view, boolean visible) {
        // Forwards the call unchanged, so the effect is whatever MathUtils.setVisible does.
        MathUtils.setVisible(view, visible);
    }

    /**
     * The view is shown while the live value is true, for as long as owner is active.
     */
    public static void animateVisibility(View view, LifecycleOwner owner, LiveData visible) {
        // The binding and its tie to owner's lifecycle are handled by MathUtils.bindVisibility.
        // Nothing is kept here.
        MathUtils.bindVisibility(view, owner, visible);
    }
}

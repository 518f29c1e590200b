/*
 * Keeps a CheckableImageView and a MutableLiveData in step: live values drive the icon, and only
 * user-made checks drive the live value.
 */
package extensions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.renrirel.capture.ui.view.CheckableImageView;

import kotlin.Unit;

/**
 * Binds a flash row's light icon to its light state both ways.
 */
public final class UiExtensions {
    private UiExtensions() {
    }

    /**
     * The icon is checked while the live value is true, for as long as owner is active; a check
     * made by the user is written back to the live value.
     */
    public static void bindLightState(CheckableImageView view, LifecycleOwner owner, MutableLiveData lightState) {
        // Any value other than TRUE, null included, shows the icon unchecked.
        lightState.observe(owner, value -> view.updateChecked(Boolean.TRUE.equals(value), false));
        view.setCheckedStateListener((checked, fromUser) -> {
            // Changes the listener reports as not from the user leave the live value untouched.
            if (Boolean.TRUE.equals(fromUser)) {
                lightState.setValue(checked);
            }
            return Unit.INSTANCE;
        });
    }
}

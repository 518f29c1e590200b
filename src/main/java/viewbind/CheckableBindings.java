/*
 * Keeps a CheckableImageView and a MutableLiveData in step both ways. An observer pushes live
 * values into the view, and the view's listener writes user taps back into the live value.
 */
package viewbind;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.renrirel.capture.ui.view.CheckableImageView;

import kotlin.Unit;

/**
 * Two-way binding of a CheckableImageView's checked state to a live value.
 */
public final class CheckableBindings {
    private CheckableBindings() {
    }

    /**
     * The view shows the live value while owner is active, and a tap by the user writes the new
     * state back to it.
     */
    public static void bindChecked(CheckableImageView view, LifecycleOwner owner, MutableLiveData checked) {
        // LiveData delivers to this observer only while owner is active and removes it when owner
        // is destroyed.
        checked.observe(owner, value -> {
            // A null or non-Boolean value counts as unchecked.
            boolean isChecked = Boolean.TRUE.equals(value);
            // An unchanged state is skipped, so the view is touched only on a real change.
            if (view.checked != isChecked) {
                view.updateChecked(isChecked, false);
            }
        });
        view.setCheckedStateListener((state, fromUser) -> {
            // Only changes that the listener reports as coming from the user are written back. All
            // others are ignored.
            if (Boolean.TRUE.equals(fromUser)) {
                checked.setValue(state);
            }
            return Unit.INSTANCE;
        });
    }
}

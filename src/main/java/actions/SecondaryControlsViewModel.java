/*
 * Holds two LiveData for the panel. One is a mutable flag that this class flips itself. The other
 * is read-only and is converted once, in the constructor, from the caller's flow.
 */
package actions;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;

/**
 * View model of the secondary controls panel: primaryControls tells whether the settings group is
 * expanded (collapsed at first, flipped by the menu button), and secondaryControls carries the
 * state of the capture format button from the given flow.
 */
public class SecondaryControlsViewModel {
    public final MutableLiveData primaryControls = new MutableLiveData(Boolean.FALSE);
    public final LiveData secondaryControls;

    public SecondaryControlsViewModel(Flow secondaryButtonState) {
        // asLiveData collects the flow only while the LiveData has active observers.
        this.secondaryControls = FlowLiveDataConversions.asLiveData(secondaryButtonState);
    }

    /**
     * Expands the settings group when it is collapsed, and collapses it when it is expanded.
     */
    public final void toggleExpanded() {
        // A null value counts as collapsed, so toggling from an unset state expands; from the
        // initial FALSE the first toggle gives TRUE.
        this.primaryControls.setValue(!Boolean.TRUE.equals(this.primaryControls.getValue()));
    }
}

/*
 * Pairs a checked LiveData supplied by the caller with an enabled LiveData created for each
 * instance, with value equality and hashing over both.
 */
package ui.control;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import checks.Preconditions;
import coroutines.PacketFactory;

public class ToggleControlModel {
    public final MutableLiveData checked;
    public final LiveData enabled;

    @Override
    public final int hashCode() {
        // Computes checked*31 + enabled, so both holders must be non-null; the constructor creates
        // enabled itself.
        return this.enabled.hashCode() + (this.checked.hashCode() * 31);
    }

    public ToggleControlModel(MutableLiveData checked) {
        // Each instance gets its own enabled holder starting at TRUE, and equals includes that
        // holder, so equality also depends on it.
        MutableLiveData enabled = PacketFactory.createLiveData(Boolean.TRUE);
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToggleControlModel)) {
            return false;
        }
        ToggleControlModel toggleControlModel = (ToggleControlModel) object;
        if (!Preconditions.equal(this.checked, toggleControlModel.checked)) {
            return false;
        }
        if (!Preconditions.equal(this.enabled, toggleControlModel.enabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ToggleControlModel(checked=" + this.checked + ", enabled=" + this.enabled + ")";
    }
}

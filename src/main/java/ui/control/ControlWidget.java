/*
 * Pairs a value control with an optional auto toggle and gives the pair value equality, hashing
 * and a readable text form.
 */
package ui.control;

import checks.Preconditions;
import widgets.ControlModel;

public class ControlWidget {
    public final ControlModel value;
    public final ToggleControlModel autoControl;

    /**
     * Nothing is checked here, yet hashCode dereferences value, so value must be non-null;
     * autoControl may be null.
     */
    public ControlWidget(ControlModel value, ToggleControlModel autoControl) {
        this.value = value;
        this.autoControl = autoControl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ControlWidget)) {
            return false;
        }
        ControlWidget controlWidget = (ControlWidget) object;
        // value is compared before autoControl, and the first mismatch returns false.
        if (!Preconditions.equal(this.value, controlWidget.value)) {
            return false;
        }
        if (!Preconditions.equal(this.autoControl, controlWidget.autoControl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.value.hashCode() * 31;
        ToggleControlModel toggleControlModel = this.autoControl;
        // Computes value*31 plus the toggle's hash, or plus 0 when there is no toggle; a value
        // hash of 5 with no toggle gives 155.
        return i + (toggleControlModel == null ? 0 : toggleControlModel.hashCode());
    }

    @Override
    public final String toString() {
        ControlModel valueControl = this.value;
        ToggleControlModel autoControl = this.autoControl;
        StringBuilder sb = new StringBuilder();
        sb.append("ControlWidget(value=");
        sb.append(valueControl);
        sb.append(", autoControl=");
        sb.append(autoControl);
        sb.append(")");
        return sb.toString();
    }
}

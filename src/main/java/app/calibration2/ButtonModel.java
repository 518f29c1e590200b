/*
 * Immutable pairing of a string resource id, used as a button label, with the action the button
 * runs; instances compare equal only when both fields match.
 */
package app.calibration2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonModel {
    public final int title;
    public final Function0 action;

    public ButtonModel(int title, Function0 action) {
        this.title = title;
        this.action = action;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonModel)) {
            return false;
        }
        ButtonModel other = (ButtonModel) o;
        if (title != other.title) {
            return false;
        }
        if (!Intrinsics.areEqual(action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title 7 gives 7*31 = 217, to which action's hash is added; action must be
        // non-null here, though equals tolerates null through areEqual.
        int i = Integer.hashCode(title) * 31;
        return action.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ButtonModel(title=" + title + ", action=" + action + ")";
    }
}

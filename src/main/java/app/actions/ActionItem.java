/*
 * Describes one menu action as an icon resource, a text resource and a no-argument callback, with
 * value equality over all three. Its id from IdentifiedAction is the icon number as a string, so
 * two items with the same icon share an id even when equals tells them apart.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class ActionItem extends IdentifiedAction {
    public final int icon;
    public final int textRes;
    public final Function0 action;

    @Override
    public final int hashCode() {
        // The fields are combined in declaration order with multiplier 31. The textRes step is
        // handed to Strings.fold, and the callback's hash is added last.
        int i = Integer.hashCode(icon) * 31;
        int m = Strings.fold(textRes, i, 31);
        return action.hashCode() + m;
    }

    @Override
    public final String toString() {
        int icon = this.icon;
        int text = this.textRes;
        Function0 action = this.action;
        return j1.u_2.n("Action(icon=", icon, ", text=", text, ", action=").append(action).append(")").toString();
    }

    public ActionItem(int icon, int textRes, Function0 action) {
        super(String.valueOf(icon));
        this.icon = icon;
        this.textRes = textRes;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionItem)) {
            return false;
        }
        ActionItem other = (ActionItem) obj;
        if (icon != other.icon) {
            return false;
        }
        if (textRes != other.textRes) {
            return false;
        }
        if (!Intrinsics.areEqual(action, other.action)) {
            return false;
        }
        return true;
    }
}

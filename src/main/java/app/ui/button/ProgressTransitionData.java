/*
 * Holds a visibility State and an alpha State in final fields, with value equality. equals
 * compares both through Intrinsics.areEqual, and hashCode combines the same two fields, so equal
 * instances hash alike.
 */
package app.ui.button;

import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressTransitionData {

    public final State visible;
    public final State alpha;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressTransitionData)) {
            return false;
        }
        ProgressTransitionData progressTransitionData = (ProgressTransitionData) other;
        if (!Intrinsics.areEqual(this.visible, progressTransitionData.visible)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alpha, progressTransitionData.alpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as 31 * visible + alpha: hash codes 3 and 4 give 97.
        return this.alpha.hashCode() + (this.visible.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProgressTransitionData(visible=" + this.visible + ", alpha=" + this.alpha + ")";
    }

    public ProgressTransitionData(State visible, State alpha) {
        Intrinsics.checkNotNullParameter(alpha, "alpha");
        this.visible = visible;
        this.alpha = alpha;
    }
}

/*
 * Holds two animated State values, a corner radius fraction and an alpha, in final fields with
 * value equality. Two instances are equal when both States compare equal through
 * Intrinsics.areEqual, and hashCode agrees by combining the same two fields.
 */
package app.ui.button;

import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;

public final class OutlineTransitionData {

    public final State cornerRadiusFraction;
    public final State alpha;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutlineTransitionData)) {
            return false;
        }
        OutlineTransitionData outlineTransitionData = (OutlineTransitionData) other;
        if (!Intrinsics.areEqual(this.cornerRadiusFraction, outlineTransitionData.cornerRadiusFraction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alpha, outlineTransitionData.alpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as 31 * cornerRadiusFraction + alpha: hash codes 2 and 5 give 67.
        return this.alpha.hashCode() + (this.cornerRadiusFraction.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OutlineTransitionData(cornerRadiusFraction=" + this.cornerRadiusFraction + ", alpha=" + this.alpha + ")";
    }

    public OutlineTransitionData(State cornerRadiusFraction, State alpha) {
        // Both States must be non-null, so equals and hashCode never see a null field here.
        Intrinsics.checkNotNullParameter(cornerRadiusFraction, "cornerRadiusFraction");
        Intrinsics.checkNotNullParameter(alpha, "alpha");
        this.cornerRadiusFraction = cornerRadiusFraction;
        this.alpha = alpha;
    }
}

/*
 * Search decision wrapping one quavatia result; the constructor rejects a null result, which lets
 * hashCode and toString use the field without a null check.
 */
package exposure2;

import quavatia.QuavatiaResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Command carrying one quavatia result. Equality and hashing depend only on that result.
 */
public final class CalculateFinalExposure extends search.SearchDecision {
    public final QuavatiaResult result;

    public CalculateFinalExposure(QuavatiaResult result) {
        super();
        // A null result throws a Kotlin null-parameter exception here, before the field is set, so
        // no instance ever holds null.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalculateFinalExposure)) {
            return false;
        }
        CalculateFinalExposure that = (CalculateFinalExposure) other;
        if (!Intrinsics.areEqual(this.result, that.result)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "CalculateFinalExposure(result=" + this.result + ")";
    }
}

/*
 * An f-stop holding an explicit value, compared, hashed and printed by that value alone.
 */
package app.coroutine2;

import checks.Preconditions;

public final class FStopValue extends FStop {
    public final double fstop;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FStopValue) {
            return Preconditions.areEqual(this.fstop, ((FStopValue) obj).fstop);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the double's bits, so equal fstop values hash alike.
        return Double.hashCode(this.fstop);
    }

    @Override
    public final String toString() {
        return "Value(fstop=" + this.fstop + ")";
    }

    public FStopValue(double fstop) {
        super();
        this.fstop = fstop;
    }

    @Override
    public final double getFstop() {
        return this.fstop;
    }
}

/*
 * Wraps a non-null failure message as the error variant of ScanResult2, with equality and hashing
 * based on the message alone.
 */
package app.bluetooth2;

import text.Concat;
import kotlin.jvm.internal.Intrinsics;

public final class ScanError extends ScanResult2 {

    public final String message;

    public ScanError(String msg) {
        // A null message throws here, which is what lets hashCode call message.hashCode() without
        // a null check.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.message = msg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanError)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ScanError) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Error(msg=…) rather than using the class name.
        return Concat.concatThreeStrings("Error(msg=", this.message, ")");
    }
}

/*
 * Chains two CalibrationResultHolder transforms into one. applyTo feeds the value through outer
 * first and inner second, while applyInverse runs inner first and outer second, the reverse order
 * an inverse of a composition needs. The pair counts as an identity only when both parts do, and
 * equality and hashing depend on both parts.
 */
package app.layout;

import app.camera.actions.NavigationEvent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedTransform implements CalibrationResultHolder {
    public final CalibrationResultHolder inner;
    public final CalibrationResultHolder outer;

    public CombinedTransform(CalibrationResultHolder outer, CalibrationResultHolder inner) {
        Intrinsics.checkNotNullParameter(outer, "outer");
        Intrinsics.checkNotNullParameter(inner, "inner");
        this.outer = outer;
        this.inner = inner;
    }

    @Override // app.layout.CalibrationResultHolder
    public final Object applyInverse(Object value, Function2 operation) {
        return this.outer.applyInverse(this.inner.applyInverse(value, operation), operation);
    }

    @Override // app.layout.CalibrationResultHolder
    public final Object applyTo(Object value, Function2 operation) {
        return this.inner.applyTo(this.outer.applyTo(value, operation), operation);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CombinedTransform) && Intrinsics.areEqual(this.outer, ((CombinedTransform) obj).outer) && Intrinsics.areEqual(this.inner, ((CombinedTransform) obj).inner);
    }

    @Override // app.layout.CalibrationResultHolder
    public final boolean isIdentity() {
        return this.outer.isIdentity() && this.inner.isIdentity();
    }

    @Override
    public final int hashCode() {
        return (this.inner.hashCode() * 31) + this.outer.hashCode();
    }

    @Override
    public final String toString() {
        // Describes the chain by running applyTo from an empty string with
        // NavigationEvent.DESCRIBE, so the text is built in the same outer-then-inner order, and
        // then wraps the result in square brackets.
        return "[" + ((String) applyTo("", NavigationEvent.DESCRIBE)) + "]";
    }
}

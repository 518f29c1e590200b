/*
 * Immutable value holding the current view size, a maximum view size and a rotation, with
 * field-wise equality and hashing. toString labels it ViewConfiguration.
 */
package app.camera3;

import checks.Preconditions;

public final class ViewConfiguration2 {
    public final ViewSize viewSize;
    public final ViewSize maxViewSize;
    public final int rotation;
    /**
     * Neither size is null-checked, but hashCode calls hashCode on both, so both must be non-null
     * for hashing.
     */
    public ViewConfiguration2(ViewSize viewSize, ViewSize viewSize2, int rotation) {
        this.viewSize = viewSize;
        this.maxViewSize = viewSize2;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewConfiguration2)) {
            return false;
        }
        ViewConfiguration2 viewConfiguration2 = (ViewConfiguration2) other;
        if (!Preconditions.areEqual(this.viewSize, viewConfiguration2.viewSize)) {
            return false;
        }
        if (!Preconditions.areEqual(this.maxViewSize, viewConfiguration2.maxViewSize)) {
            return false;
        }
        if (this.rotation != viewConfiguration2.rotation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fold in equals order: ((viewSize * 31 + maxViewSize) * 31) + rotation.
        return Integer.hashCode(this.rotation) + (this.maxViewSize.hashCode() + this.viewSize.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        return "ViewConfiguration(viewSize=" + this.viewSize + ", maxViewSize=" + this.maxViewSize + ", rotation=" + this.rotation + ")";
    }
}

/*
 * Value wrapper for a camera id string: equality and hash code depend only on the string, and
 * toString prints it as CameraIdHolder(id=...).
 */
package camera;

import app.gesture.SpecialEffectsUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CameraId {
    public final String id;

    public CameraId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((CameraId) obj).id)) {
            return false;
        }
        return true;
    }

    /**
     * Agrees with equals, since both read only id.
     */
    public final int hashCode() {
        return this.id.hashCode();
    }

    public final String toString() {
        return SpecialEffectsUtils.concatThreeStrings("CameraIdHolder(id=", this.id, ")");
    }
}

/*
 * Result exception that keeps its message in msg, which drives toString, equals and hashCode, so
 * two failures with equal messages compare equal.
 */
package app.camera.failure;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class CameraFailure extends CameraResultException {

    public final String msg;

    @Override
    public final String toString() {
        return SpecialEffectsUtils.concatThreeStrings("CameraFailure(msg=", msg, ")");
    }

    public CameraFailure(String str) {
        super(str);
        this.msg = str;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraFailure)) {
            return false;
        }
        CameraFailure other = (CameraFailure) o;
        if (!Preconditions.areEqual(msg, other.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constructing with a null message makes this throw NullPointerException.
        return msg.hashCode();
    }

}

/*
 * Result exception whose message is always the fixed empty color-temperature-range text, which is
 * also kept in msg.
 */
package app.camera.failure;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class FlashFailure extends CameraResultException {

    public final String msg;

    @Override
    public final String toString() {
        return SpecialEffectsUtils.concatThreeStrings("FlashFailure(msg=", msg, ")");
    }

    /**
     * Takes no arguments, so every instance has the same msg, and equals therefore holds between
     * any two FlashFailure objects.
     */
    public FlashFailure() {
        super("Color temperature range cannot be empty");
        this.msg = "Color temperature range cannot be empty";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlashFailure)) {
            return false;
        }
        FlashFailure other = (FlashFailure) o;
        if (!Preconditions.areEqual(msg, other.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All instances share one hash code.
        return msg.hashCode();
    }

}

/*
 * Wraps another exception as a transient result failure, prefixing its message and using the
 * wrapped exception for equality, hashing and text.
 */
package app.camera.failure;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class TransientFailure extends CameraResultException {

    public final Exception cause;

    public TransientFailure(Exception cause) {
        // cause.getMessage() is evaluated before the superclass constructor runs, so a null cause
        // throws NullPointerException here.
        super(SpecialEffectsUtils.concatStrings("Transient exception ", cause.getMessage()), cause);
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransientFailure)) {
            return false;
        }
        TransientFailure other = (TransientFailure) o;
        // Equality rests on the wrapped exception's own equals; for Throwable types that do not
        // override it, that means the same object.
        if (!Preconditions.areEqual(cause, other.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return cause.hashCode();
    }

    @Override
    public final String toString() {
        return "TransientFailure(wrapped=" + cause + ")";
    }

}

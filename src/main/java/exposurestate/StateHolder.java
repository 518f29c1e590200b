/*
 * An immutable value of one exposure setting. The constructor rejects a null ISO, shutter speed or
 * aperture, so equals, hashCode and toString read all three without null checks. Two holders are
 * equal only when all three parts are equal, and hashCode mixes the parts in the same order, so
 * equal holders hash alike.
 */
package exposurestate;

import app.exposure.Aperture;
import app.exposure.Iso;
import checks.Preconditions;
import rb.Bucket;

/**
 * One exposure of the camera: ISO, shutter speed and aperture, compared by value.
 */
public final class StateHolder {
    public final Iso iso;
    public final Bucket shutterSpeed;
    public final Aperture aperture;

    public StateHolder(Iso iso, Bucket shutterSpeed, Aperture aperture) {
        Preconditions.checkNotNull(iso, "iso");
        Preconditions.checkNotNull(shutterSpeed, "shutterSpeed");
        Preconditions.checkNotNull(aperture, "aperture");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        this.aperture = aperture;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateHolder)) {
            return false;
        }
        StateHolder state = (StateHolder) other;
        return this.iso.equals(state.iso) && this.shutterSpeed.equals(state.shutterSpeed) && this.aperture.equals(state.aperture);
    }

    public final int hashCode() {
        // For example, part hashes 1, 2 and 3 give (1·31+2)·31+3 = 1026.
        return (((this.iso.hashCode() * 31) + this.shutterSpeed.hashCode()) * 31) + this.aperture.hashCode();
    }

    public final String toString() {
        return "ExposureState(iso=" + this.iso + ", shutterSpeed=" + this.shutterSpeed + ", aperture=" + this.aperture + ")";
    }
}

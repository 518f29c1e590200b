/*
 * Immutable incoming message holding one integer energy value named mxEnergy; equality, hash and
 * text all depend on it.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class PxEnergy extends DeviceMessage {

    public final int mxEnergy;

    public PxEnergy(int mxEnergy) { this.mxEnergy = mxEnergy; }

    /**
     * Prints under the PxEnergy label, showing the field as mxEnergy.
     */
    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("PxEnergy(mxEnergy=", mxEnergy, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PxEnergy)) return false;
        PxEnergy other = (PxEnergy) o;
        if (mxEnergy != other.mxEnergy) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value unchanged.
        int result = Integer.hashCode(mxEnergy);
        return result;
    }
}

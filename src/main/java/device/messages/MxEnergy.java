/*
 * Value message with one int energy value. Equality compares it, and the hash is the value itself.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class MxEnergy extends DeviceMessage {
    public final int mxEnergy;

    public MxEnergy(int i) {
        this.mxEnergy = i;
    }

    @Override
    public String toString() {
        // Example: 40 prints MxEnergy(mxEnergy=40).
        return concatWithIntAndSuffix("MxEnergy(mxEnergy=", mxEnergy, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof MxEnergy && mxEnergy == ((MxEnergy)obj).mxEnergy;
    }

    public int hashCode() {
        return Integer.hashCode(mxEnergy);
    }
}

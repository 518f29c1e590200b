/*
 * DeviceMessage carrying a single head id. Equality compares that id, the hash is the id itself,
 * and toString prints it.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class MxEnergyConstraintRequest extends DeviceMessage {
    public final int headId;

    public MxEnergyConstraintRequest(int headId) {
        this.headId = headId;
    }

    @Override
    public String toString() {
        // Example: head 2 prints MxEnergyConstraintRequest(headId=2).
        return concatWithIntAndSuffix(
                "MxEnergyConstraintRequest(headId=",
                this.headId,
                ")"
        );
    }

    @Override 
    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof MxEnergyConstraintRequest
                && this.headId == ((MxEnergyConstraintRequest)obj).headId;
    }

    public int hashCode() {
        return Integer.hashCode(this.headId);
    }
}

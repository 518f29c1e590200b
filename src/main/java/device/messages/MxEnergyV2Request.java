/*
 * Immutable message naming one head id in a request; equality, hash and text depend on that id
 * alone.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class MxEnergyV2Request extends DeviceMessage {

    public final int headId;

    public MxEnergyV2Request(int headId) { this.headId = headId; }

    /**
     * SpecialEffectsUtils joins the prefix, the id and the suffix into the text form.
     */
    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("MxEnergyV2Request(headId=", headId, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MxEnergyV2Request)) return false;
        MxEnergyV2Request other = (MxEnergyV2Request) o;
        if (headId != other.headId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so head 3 hashes to 3.
        int result = Integer.hashCode(headId);
        return result;
    }
}

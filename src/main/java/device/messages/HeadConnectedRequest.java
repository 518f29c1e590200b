/*
 * Immutable message naming one head id in a connection request; equality, hash and text depend on
 * that id alone.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class HeadConnectedRequest extends DeviceMessage {

    public final int headId;

    public HeadConnectedRequest(int headId) { this.headId = headId; }

    /**
     * SpecialEffectsUtils joins the prefix, the id and the suffix into the text form.
     */
    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("HeadConnectedRequest(headId=", headId, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeadConnectedRequest)) return false;
        HeadConnectedRequest other = (HeadConnectedRequest) o;
        if (headId != other.headId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so head 5 hashes to 5.
        int result = Integer.hashCode(headId);
        return result;
    }
}

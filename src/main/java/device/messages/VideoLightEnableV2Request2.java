/*
 * Immutable message naming one head id in a video light request, printed under the label
 * VideoLightEnableV2Request.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class VideoLightEnableV2Request2 extends DeviceMessage {

    public final int headId;

    public VideoLightEnableV2Request2(int headId) { this.headId = headId; }

    /**
     * SpecialEffectsUtils joins the prefix, the head id and the suffix into the text form.
     */
    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("VideoLightEnableV2Request(headId=", headId, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoLightEnableV2Request2)) return false;
        VideoLightEnableV2Request2 other = (VideoLightEnableV2Request2) o;
        if (headId != other.headId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so head 4 hashes to 4.
        int result = Integer.hashCode(headId);
        return result;
    }
}

/*
 * Immutable incoming message enabling or disabling the video light of one head, identified by an
 * integer id; both fields feed equality and hash.
 */
package device.messages;

public final class VideoLightEnableV22 extends DeviceMessage {



    public final int headId;
    public final boolean enable;

    public VideoLightEnableV22(int headId, boolean enable) {
        this.headId = headId;
        this.enable = enable;
    }


        @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoLightEnableV22)) return false;
        VideoLightEnableV22 other = (VideoLightEnableV22) o;
        if (headId != other.headId) return false;
        if (enable != other.enable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the head id and adds the flag. Head 2 enabled gives 2 * 31 + 1 = 63.
        int result = Integer.hashCode(headId);
        result = result * 31 + (enable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label VideoLightEnableV2, without the extra 2 in the class name.
        return "VideoLightEnableV2(headId=" + headId + ", enable=" + enable + ")";
    }
}

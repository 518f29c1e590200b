/*
 * Immutable incoming message with one flag enabling or disabling the video light, printed under
 * the label VideoLightEnable.
 */
package device.messages;

public final class VideoLightEnable2 extends DeviceMessage {

    public final boolean enable;

    public VideoLightEnable2(boolean enable) { this.enable = enable; }

    /**
     * DeviceUtils joins the prefix, the flag and the suffix into the text form.
     */
    public String toString() { return DeviceUtils.joinWithBoolean("VideoLightEnable(enable=", enable, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoLightEnable2)) return false;
        VideoLightEnable2 other = (VideoLightEnable2) o;
        if (enable != other.enable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0.
        int result = enable ? 1 : 0;
        return result;
    }
}

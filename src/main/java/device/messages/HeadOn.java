/*
 * Immutable incoming message with a single on/off flag for the head; equality and hash follow that
 * flag.
 */
package device.messages;

public final class HeadOn extends DeviceMessage {

    public final boolean headOn;

    public HeadOn(boolean headOn) { this.headOn = headOn; }

    public String toString() { return DeviceUtils.joinWithBoolean("HeadOn(headOn=", headOn, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeadOn)) return false;
        HeadOn other = (HeadOn) o;
        if (headOn != other.headOn) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0.
        int result = headOn ? 1 : 0;
        return result;
    }
}

/*
 * Immutable incoming message giving the on/off state of one head, identified by an integer id;
 * both fields feed equality, hash and text.
 */
package device.messages;

public final class HeadOnV2 extends DeviceMessage {



    public final int headId;
    public final boolean headOn;

    public HeadOnV2(int headId, boolean headOn) {
        this.headId = headId;
        this.headOn = headOn;
    }


        @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeadOnV2)) return false;
        HeadOnV2 other = (HeadOnV2) o;
        if (headId != other.headId) return false;
        if (headOn != other.headOn) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the head id and adds the flag. Head 1 on gives 1 * 31 + 1 = 32, and
        // head 1 off gives 31.
        int result = Integer.hashCode(headId);
        result = result * 31 + (headOn ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the id before the flag, in the same order equals compares them.
        return "HeadOnV2(headId=" + headId + ", headOn=" + headOn + ")";
    }
}

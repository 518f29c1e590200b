/*
 * Immutable incoming message reporting whether a given head, identified by an integer id, is
 * connected; equality and hash combine the id and the flag.
 */
package device.messages;

public final class HeadConnected extends DeviceMessage {



    public final int headId;
    public final boolean headConnected;

    public HeadConnected(int headId, boolean headConnected) {
        this.headId = headId;
        this.headConnected = headConnected;
    }


        @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeadConnected)) return false;
        HeadConnected other = (HeadConnected) o;
        if (headId != other.headId) return false;
        if (headConnected != other.headConnected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The head id seeds the hash and the flag is added as 1 or 0. Head 2 connected gives 2 *
        // 31 + 1 = 63, and disconnected gives 62.
        int result = Integer.hashCode(headId);
        result = result * 31 + (headConnected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HeadConnected(headId=" + headId + ", headConnected=" + headConnected + ")";
    }
}

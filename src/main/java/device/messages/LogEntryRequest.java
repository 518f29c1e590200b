/*
 * Carries an int log entry index. equals, hashCode and toString all depend on that index alone.
 */
package device.messages;

public final class LogEntryRequest extends DeviceMessage {
    public final int index;

    public LogEntryRequest(final int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "LogEntryRequest(index=" + this.index + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LogEntryRequest))
            return false;

        return this.index == ((LogEntryRequest)other).index;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so index 12 hashes to 12.
        return Integer.hashCode(this.index);
    }
}

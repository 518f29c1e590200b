/*
 * Event message carrying an int timestamp. Equality compares it, and the hash is the timestamp
 * itself.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class UserButtonDown extends DeviceMessage {
    public final int timestamp;

    public UserButtonDown(int timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Example: timestamp 500 prints UserButtonDown(timestamp=500).
        return concatWithIntAndSuffix("UserButtonDown(timestamp=", this.timestamp, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof UserButtonDown && this.timestamp == ((UserButtonDown)obj).timestamp;
    }

    public int hashCode() {
        return Integer.hashCode(this.timestamp);
    }
}

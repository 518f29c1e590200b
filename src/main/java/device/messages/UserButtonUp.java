/*
 * Event message carrying an int timestamp, compared by that int and hashed as the int itself.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class UserButtonUp extends DeviceMessage {
    public final int timestamp;

    public UserButtonUp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String toString() {
        // Example: timestamp 900 prints UserButtonUp(timestamp=900).
        return concatWithIntAndSuffix("UserButtonUp(timestamp=", timestamp, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof UserButtonUp && timestamp == ((UserButtonUp)obj).timestamp;
    }

    public int hashCode() {
        return Integer.hashCode(this.timestamp);
    }
}

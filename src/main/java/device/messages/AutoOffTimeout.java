/*
 * Value message carrying an int timeout. Equality compares the timeout, and the hash is
 * Integer.hashCode of it, which is the value itself.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class AutoOffTimeout extends DeviceMessage {
    public final int timeout;

    public AutoOffTimeout(int i) {
        this.timeout = i;
    }

    @Override
    public String toString() {
        // Produces AutoOffTimeout(timeout=N); for example, 30 yields AutoOffTimeout(timeout=30).
        return concatWithIntAndSuffix(
                "AutoOffTimeout(timeout=",
                timeout,
                ")"
        );
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof AutoOffTimeout && timeout == ((AutoOffTimeout)obj).timeout;
    }

    public int hashCode() {
        return Integer.hashCode(this.timeout);
    }
}

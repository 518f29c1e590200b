/*
 * Value message carrying an int timeout. Equality compares that int, and the hash is the int
 * itself.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class AutoStandbyTimeout extends DeviceMessage {
    public final int timeout;

    public AutoStandbyTimeout(int i) {
        this.timeout = i;
    }

    @Override
    public String toString() {
        // Example: 60 prints AutoStandbyTimeout(timeout=60).
        return concatWithIntAndSuffix("AutoStandbyTimeout(timeout=",
                this.timeout, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof AutoStandbyTimeout && this.timeout == ((AutoStandbyTimeout)obj).timeout;
    }

    public int hashCode() {
        return Integer.hashCode(this.timeout);
    }
}

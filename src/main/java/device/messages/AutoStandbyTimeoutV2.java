/*
 * Value message carrying an int timeout, compared by that int and hashed as the int itself.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class AutoStandbyTimeoutV2 extends DeviceMessage {
    public final int timeout;

    public AutoStandbyTimeoutV2(int i) {
        this.timeout = i;
    }

    @Override
    public String toString() {
        // Example: 120 prints AutoStandbyTimeoutV2(timeout=120).
        return concatWithIntAndSuffix("AutoStandbyTimeoutV2(timeout=", timeout, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof AutoStandbyTimeoutV2 && timeout == ((AutoStandbyTimeoutV2) obj).timeout;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(timeout);
    }
}

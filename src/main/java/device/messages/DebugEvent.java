/*
 * Carries a 64-bit event code. equals compares it exactly, and toString prints it in decimal.
 */
package device.messages;

public final class DebugEvent extends DeviceMessage {
    public final long eventCode;

    public DebugEvent(final long eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DebugEvent)) {
            return false;
        }
        return this.eventCode == ((DebugEvent) o).eventCode;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so an eventCode of 0x100000001 hashes to 1
        // XOR 1 = 0.
        return Long.hashCode(this.eventCode);
    }

    @Override
    public String toString() {
        return "DebugEvent(eventCode=" + this.eventCode + ")";
    }
}

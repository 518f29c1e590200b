/*
 * Value message carrying an int hardware id. Equality compares the id, and the hash equals the id.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class HardwareId extends DeviceMessage {
    public final int hardwareId;

    public HardwareId(int i) {
        this.hardwareId = i;
    }

    @Override
    public String toString() {
        // Example: id 12 prints as HardwareId(hardwareId=12).
        return concatWithIntAndSuffix("HardwareId(hardwareId=", hardwareId, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof HardwareId && hardwareId == ((HardwareId)obj).hardwareId;
    }

    public int hashCode() {
        return Integer.hashCode(hardwareId);
    }
}

/*
 * Value message carrying a firmware revision string, compared with Preconditions.areEqual and
 * hashed by the string's own hashCode.
 */
package device.messages;

import checks.Preconditions;
import text.Concat;

public final class FirmwareVersionA6 extends DeviceMessage {
    public final String revision;

    public FirmwareVersionA6(String revision) {
        this.revision = revision;
    }

    @Override 
    public String toString() {
        return Concat.concatThreeStrings("FirmwareVersionA6(revision=", revision, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirmwareVersionA6)) {
            return false;
        }
        FirmwareVersionA6 firmwareVersionA6 = (FirmwareVersionA6) obj;
        return Preconditions.areEqual(this.revision, firmwareVersionA6.revision);
    }

    public int hashCode() {
        // Dereferences revision, so hashing needs a non-null value; the constructor does not check
        // it.
        return this.revision.hashCode();
    }
}

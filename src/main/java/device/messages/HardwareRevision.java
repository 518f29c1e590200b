/*
 * Immutable incoming message carrying a hardware revision string, used as is for equality, hash
 * and the printed text.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class HardwareRevision extends DeviceMessage {

    public final String revision;

    public HardwareRevision(String revision) { this.revision = revision; }

    public String toString() { return SpecialEffectsUtils.concatThree("HardwareRevision(revision=", revision, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HardwareRevision)) return false;
        HardwareRevision other = (HardwareRevision) o;
        // Preconditions.areEqual compares the two revision strings; identical instances have
        // already returned true above.
        if (!Preconditions.areEqual(revision,other.revision)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses String.hashCode, so equal revision text gives equal hashes.
        int result = revision.hashCode();
        return result;
    }
}

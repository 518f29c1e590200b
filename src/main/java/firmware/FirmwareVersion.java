package firmware;

import kotlin.jvm.internal.Intrinsics;

/**
 * The firmware a flash reports: its revision label and build timestamp (empty and 0 while unknown).
 */
public final class FirmwareVersion {
    public final String label;
    public final long timestamp;

    public FirmwareVersion(String label, long timestamp) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirmwareVersion)) {
            return false;
        }
        FirmwareVersion other = (FirmwareVersion) obj;
        return Intrinsics.areEqual(this.label, other.label) && this.timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode() * 31 + Long.hashCode(this.timestamp);
    }

    @Override
    public final String toString() {
        return "FirmwareVersion(label=" + this.label + ", timestamp=" + this.timestamp + ")";
    }
}

/*
 * A value type compared on both label and timestamp; the constructor refuses a null label through
 * Kotlin's parameter check. The Companion builds a label from a numeric hash.
 */
package firmware;

import kotlin.jvm.internal.Intrinsics;

/**
 * The firmware a flash reports: its revision label and build timestamp (empty and 0 while unknown).
 */
public final class FirmwareVersion {
    public static final Companion Companion = new Companion();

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
        // Long.hashCode XORs the timestamp's high and low halves, so timestamps that differ only
        // in their high bits still hash differently.
        return this.label.hashCode() * 31 + Long.hashCode(this.timestamp);
    }

    @Override
    public final String toString() {
        return "FirmwareVersion(label=" + this.label + ", timestamp=" + this.timestamp + ")";
    }

    /**
     * Static helpers of FirmwareVersion.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The label of a firmware that reported its commit hash but no revision: the hash in
         * hexadecimal, as commit hashes are written.
         */
        public final String defaultLabel(long hash) {
            // The result is unsigned hex without leading zeros, for example 255 gives "ff" and -1
            // gives "ffffffffffffffff".
            return Long.toHexString(hash);
        }
    }
}

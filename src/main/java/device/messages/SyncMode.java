/*
 * An immutable message carrying a raw int sync mode. The mode is compared, hashed and printed as a
 * plain number with no name lookup.
 */
package device.messages;

import text.StringHelpers;

public final class SyncMode extends DeviceMessage {

    public final int syncMode;

    public SyncMode(int syncMode) {
        this.syncMode = syncMode;
    }

    @Override
    public final String toString() {
        return StringHelpers.concatWithIntAndSuffix("SyncMode(syncMode=", this.syncMode, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SyncMode)) return false;

        SyncMode otherEvent = (SyncMode) other;

        if (this.syncMode != otherEvent.syncMode) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns syncMode itself, so mode 2 hashes to 2.
        return Integer.hashCode(this.syncMode);
    }
}

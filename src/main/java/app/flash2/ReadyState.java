/*
 * Value-typed sync state. Two ReadyState objects are equal exactly when their integer syncQuality
 * matches, and hashCode is derived from that same number.
 */
package app.flash2;

import device.messages.DeviceUtils;
import calibration.CalibrationPhase;
import app.strings.StringUtil;

/**
 * Sync state reporting that the flash is ready, together with its sync quality.
 */
public final class ReadyState extends FlashSyncState {
    public final int syncQuality;

    @Override
    public String toString() {
        int syncQuality = this.syncQuality;
        // Prints the quality through StringUtil.toQualityName rather than as a raw number, giving
        // Ready(syncQuality=) with the name between the parentheses.
        return StringUtil.newBuilderFrom("Ready(syncQuality=").append(StringUtil.toQualityName(syncQuality)).append(")").toString();
    }

    public ReadyState(int syncQuality) {
        super();
        DeviceUtils.requireNonNull(syncQuality, "syncQuality");
        this.syncQuality = syncQuality;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyState)) {
            return false;
        }
        ReadyState otherState = (ReadyState)other;
        return this.syncQuality == otherState.syncQuality;
    }

    @Override
    public int hashCode() {
        return CalibrationPhase.hashOf(this.syncQuality);
    }
}

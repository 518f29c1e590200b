/*
 * Immutable value object holding three calibration maps and an optional flash sync time; equals
 * compares it field by field and hashCode uses a multiplier of 31.
 */
package app.calibration;

import java.util.Map;

import checks.Preconditions;
import timing.Duration;

public final class CalibrationData {

    public final Map colors;
    public final Map readoutTimes;
    public final Map deviceCharacteristics;
    public final Duration flashSyncTime;

    /**
     * Values are stored as given. hashCode calls hashCode on the three maps directly, so they must
     * not be null, while flashSyncTime may be null.
     */
    public CalibrationData(
        Map colors,
        Map readoutTimes,
        Map deviceCharacteristics,
        Duration flashSyncTime
    ) {
        this.colors = colors;
        this.readoutTimes = readoutTimes;
        this.deviceCharacteristics = deviceCharacteristics;
        this.flashSyncTime = flashSyncTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalibrationData)) {
            return false;
        }
        CalibrationData other = (CalibrationData) o;
        if (!Preconditions.areEqual(colors, other.colors)) {
            return false;
        }
        if (!Preconditions.areEqual(readoutTimes, other.readoutTimes)) {
            return false;
        }
        if (!Preconditions.areEqual(deviceCharacteristics, other.deviceCharacteristics)) {
            return false;
        }
        if (!Preconditions.areEqual(flashSyncTime, other.flashSyncTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((colors*31 + readoutTimes)*31 + deviceCharacteristics)*31 + flashSyncTime,
        // wrapping on int overflow; with hashes 1, 2 and 3 and a null time the result is 31806.
        int i = colors.hashCode() * 31;
        int i1 = (readoutTimes.hashCode() + i) * 31;
        int i2 = (deviceCharacteristics.hashCode() + i1) * 31;
        Duration flashSyncTime = this.flashSyncTime;
        return i2 + (flashSyncTime == null ? 0 : flashSyncTime.hashCode());
    }

    @Override
    public final String toString() {
        Map colors = this.colors;
        Map readoutTimes = this.readoutTimes;
        Map deviceCharacteristics = this.deviceCharacteristics;
        Duration flashSyncTime = this.flashSyncTime;
        return "CalibrationData(colors=" + colors + ", readoutTimes=" + readoutTimes + ", deviceCharacteristics=" + deviceCharacteristics
                + ", flashSyncTime=" + flashSyncTime + ")";
    }

}

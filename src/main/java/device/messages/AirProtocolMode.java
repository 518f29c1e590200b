/*
 * Carries one int mode. toString names it through DeviceUtils.airModelName, and equals compares
 * the raw int.
 */
package device.messages;

import calibration.CalibrationPhase;

public final class AirProtocolMode extends DeviceMessage {
    public final int mode;

    public AirProtocolMode(final int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        int mode_name = this.mode;
        return "AirProtocolMode(mode=" + DeviceUtils.airModelName(mode_name) + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AirProtocolMode))
            return false;

        return mode == ((AirProtocolMode)other).mode;
    }

    @Override
    public int hashCode() {
        // Zero hashes to 0 without calling CalibrationPhase.hash, and every other mode goes
        // through it, so equal modes get equal hashes.
        return mode == 0 ? 0 : CalibrationPhase.hash(mode);
    }
}

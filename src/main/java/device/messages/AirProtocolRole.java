/*
 * Carries one int mode. toString names it through DeviceUtils.sourceName, and equals compares the
 * raw int.
 */
package device.messages;

import calibration.CalibrationPhase;

public final class AirProtocolRole extends DeviceMessage {
    public final int mode;

    public AirProtocolRole(final int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        int mode_n = this.mode;
        return "AirProtocolRole(mode=" + DeviceUtils.sourceName(mode_n) + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AirProtocolRole))
            return false;

        return mode == ((AirProtocolRole)other).mode;
    }

    @Override
    public int hashCode() {
        // Zero hashes straight to 0 and any other mode goes through CalibrationPhase.hash, which
        // keeps hashing consistent with the int comparison in equals.
        return mode == 0 ? 0 : CalibrationPhase.hash(mode);
    }
}

/*
 * Carries one int mode. toString names it through DeviceUtils.powerStateName, and equals compares
 * the raw int.
 */
package device.messages;

import calibration.CalibrationPhase;

public final class AirSyncMode extends DeviceMessage {
    public final int mode;

    public AirSyncMode(final int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        int power_state = this.mode;
        return "AirSyncMode(mode=" + DeviceUtils.powerStateName(power_state) + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AirSyncMode))
            return false;

        return mode == ((AirSyncMode)other).mode;
    }

    @Override
    public int hashCode() {
        // A zero mode hashes to 0 directly, and any other mode goes through CalibrationPhase.hash,
        // so equal modes always share a hash.
        return mode == 0 ? 0 : CalibrationPhase.hash(mode);
    }
}

/*
 * Value message wrapping an int mode. toString names the mode through DeviceUtils.autoModeName,
 * while equality compares the raw int.
 */
package device.messages;

import calibration.CalibrationPhase;

import static text.Concat.newBuilderFrom;

public final class AfAssistMode extends DeviceMessage {
    public final int mode;

    public AfAssistMode(int i) {
        this.mode = i;
    }

    @Override
    public String toString() {
        int mode = this.mode;
        return newBuilderFrom("AfAssistMode(mode=")
                .append(DeviceUtils.autoModeName(mode))
                .append(")")
                .toString();
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof AfAssistMode && this.mode == ((AfAssistMode)obj).mode;
    }

    public int hashCode() {
        int mode = this.mode;
        // Mode 0 hashes to 0 without calling CalibrationPhase.ordinal; any other mode is passed to
        // it.
        return mode == 0 ? 0 : CalibrationPhase.ordinal(mode);
    }
}

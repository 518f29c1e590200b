/*
 * Event message with an int state. The state is printed through DeviceUtils.flashErrorName but
 * compared and hashed as the raw int.
 */
package device.messages;

import calibration.CalibrationPhase;

import static text.Concat.newBuilderFrom;

public final class FlashFiredEvt extends DeviceMessage {
    public final int state;

    public FlashFiredEvt(int i) {
        this.state = i;
    }

    @Override
    public String toString() {
        int state = this.state;
        return newBuilderFrom("FlashFiredEvt(state=")
                .append(DeviceUtils.flashErrorName(state))
                .append(")")
                .toString();
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof FlashFiredEvt && state == ((FlashFiredEvt)obj).state;
    }

    public int hashCode() {
        int state = this.state;
        // State 0 hashes to 0 directly; other states go through CalibrationPhase.ordinal, as in
        // AfAssistMode.
        return state == 0 ? 0 : CalibrationPhase.ordinal(state);
    }
}

/*
 * Event message with an int state and a recharge time in milliseconds. The state prints through
 * DeviceUtils.scheduledFlashName, and both fields drive equality and hashing.
 */
package device.messages;

import calibration.CalibrationPhase;

import static text.Concat.newBuilderFrom;

public final class FlashSchedulingReceivedEvt extends DeviceMessage {
    public final int state;
    public final long rechargeTimeMs;

    public FlashSchedulingReceivedEvt(int i, long j) {
        this.state = i;
        this.rechargeTimeMs = j;
    }

    public String toString() {
        int i = this.state;
        long j = this.rechargeTimeMs;
        return newBuilderFrom("FlashSchedulingReceivedEvt(state=")
                .append(DeviceUtils.scheduledFlashName(i))
                .append(", rechargeTimeMs=")
                .append(j)
                .append(")").toString();
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof FlashSchedulingReceivedEvt
                && this.state == ((FlashSchedulingReceivedEvt)obj).state
                && this.rechargeTimeMs == ((FlashSchedulingReceivedEvt)obj).rechargeTimeMs;
    }

    public int hashCode() {
        int state = this.state;
        // State 0 contributes 0 before the *31. Long.hashCode folds the upper and lower 32 bits
        // together, so state 0 with rechargeTimeMs 1500 hashes to 1500.
        return (state == 0 ? 0 : CalibrationPhase.ordinal(state))
                * 31 + Long.hashCode(this.rechargeTimeMs);
    }
}

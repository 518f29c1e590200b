/*
 * Reports a button event as three ints: type, action and timestamp. toString names type and action
 * through DeviceUtils helpers and prints the timestamp raw, while equals and hashCode use all
 * three fields.
 */
package device.messages;

import calibration.CalibrationPhase;

public final class UserButton extends DeviceMessage {
    public final int btnType;
    public final int btnAction;
    public final int timestamp;

    public UserButton(final int btnType, final int btnAction, final int timestamp) {
        this.btnType = btnType;
        this.btnAction = btnAction;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        int btn_type = this.btnType;
        int btn_action = this.btnAction;
        return "UserButton(btnType=" + DeviceUtils.wbActionName(btn_type) + ", btnAction=" + DeviceUtils.buttonStateName(btn_action) + ", timestamp=" + this.timestamp + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UserButton)) {
            return false;
        }
        if(this.btnType != ((UserButton)other).btnType) {
            return false;
        }
        if(this.btnAction != ((UserButton)other).btnAction) {
            return false;
        }
        if(this.timestamp != ((UserButton)other).timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A zero type or action contributes 0, and other values go through CalibrationPhase.hash.
        // The result is (h(type)*31 + h(action))*31 + timestamp, so with both zero and timestamp 5
        // it is 5.
        return (((this.btnAction == 0 ? 0 : CalibrationPhase.hash(this.btnAction)) + ((this.btnType == 0 ? 0 : CalibrationPhase.hash(this.btnType)) * 0x1F)) * 0x1F) + Integer.hashCode(this.timestamp);
    }
}

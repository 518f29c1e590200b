/*
 * Immutable pair of a button state code and an action code, compared by value. toString renders
 * both codes through DeviceUtils name lookups, and equals and hashCode use exactly the two ints.
 */
package app.capability;

import calibration.CalibrationPhase;
import device.messages.DeviceUtils;

public final class ButtonEvent {
    public final int type;
    public final int button;

    @Override
    public final String toString() {
        int type = this.type;
        int button = this.button;
        StringBuilder builder = new StringBuilder();
        builder.append("BtnEvent(type=").append(DeviceUtils.buttonStateName(type)).append(", btn=");
        builder.append(DeviceUtils.wbActionName(button)).append(")");
        return builder.toString();
    }

    public ButtonEvent(int type, int button) {
        DeviceUtils.requireNonNull(type, "type");
        DeviceUtils.requireNonNull(button, "btn");
        this.type = type;
        this.button = button;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ButtonEvent)) {
            return false;
        } else {
            ButtonEvent event = (ButtonEvent) other;
            if (this.type != event.type) {
                return false;
            } else {
                return this.button == event.button;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields that equals compares, so two equal events always get the same
        // hash.
        return CalibrationPhase.hashInt(this.type) * 31 + CalibrationPhase.hashInt(this.button);
    }
}

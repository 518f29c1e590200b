/*
 * Value object that pairs a KeyCode with an int event; equality, hashing and the string form are
 * all defined over both fields.
 */
package app.capture;

import calibration.CalibrationPhase;
import app.gesture.SpecialEffectsUtils;
import device.messages.DeviceUtils;

/**
 * Key event data holds a code and an event.
 */
public final class KeyEventData {

    public final KeyCode keyCode;
    public final int event;

    public KeyEventData(final KeyCode keyCode, final int event)
    {
        // keyCode is not checked here, yet hashCode dereferences it, so callers must pass a
        // non-null code.
        DeviceUtils.requireNonNull(event, "event");
        this.keyCode = keyCode;
        this.event = event;
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof KeyEventData)) {
            return false;
        }
        else {
            final KeyEventData keyEventData = (KeyEventData)other;
            // KeyCode is an enum, so comparing references is the same as comparing values.
            if (this.keyCode != keyEventData.keyCode) {
                return false;
            }
            else {
                return this.event == keyEventData.event;
            }
        }
    }

    @Override
    public final int hashCode()
    {
        // An enum's hashCode is based on identity, so hash values can differ between runs, though
        // within one run they stay consistent with equals.
        int result = (this.keyCode.hashCode()*31);
        result += CalibrationPhase.hashOf(this.event);
        return result;
    }

    @Override
    public final String toString()
    {
        final KeyCode keyCode = this.keyCode;
        final int event = this.event;
        // The output reads like Event(keyCode=Enter, event=...), with the event shown through
        // SpecialEffectsUtils.toDirectionName rather than as its number.
        return "Event(keyCode=" + keyCode + ", event=" + SpecialEffectsUtils.toDirectionName(event) + ")";
    }
}

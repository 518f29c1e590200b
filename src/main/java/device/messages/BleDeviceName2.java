/*
 * Immutable incoming message carrying a device name string; it prints under the label
 * BleDeviceName and uses the string for equality and hash.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class BleDeviceName2 extends DeviceMessage {

    public final String name;

    public BleDeviceName2(String name) { this.name = name; }

    /**
     * SpecialEffectsUtils joins the prefix, the name and the closing parenthesis into the text
     * form.
     */
    public String toString() { return SpecialEffectsUtils.concatThree("BleDeviceName(name=", name, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BleDeviceName2)) return false;
        BleDeviceName2 other = (BleDeviceName2) o;
        if (!Preconditions.areEqual(name,other.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses String.hashCode, so two messages with the same name text get the same hash.
        int result = name.hashCode();
        return result;
    }
}

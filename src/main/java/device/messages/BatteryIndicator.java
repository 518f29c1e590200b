/*
 * Immutable incoming message carrying a battery indicator as an integer bar count; equality, hash
 * and text all depend on that count alone.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class BatteryIndicator extends DeviceMessage {

    /**
     * Stored exactly as given; the class does not check that the count is in any range.
     */
    public final int indicatorBars;

    public BatteryIndicator(int indicatorBars) { this.indicatorBars = indicatorBars; }

    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("BatteryIndicator(indicatorBars=", indicatorBars, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatteryIndicator)) return false;
        BatteryIndicator other = (BatteryIndicator) o;
        if (indicatorBars != other.indicatorBars) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so 4 bars hash to 4.
        int result = Integer.hashCode(indicatorBars);
        return result;
    }
}

/*
 * Immutable incoming message holding one integer counter and printed under the label Nack;
 * equality and hash use the counter alone.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class Nack2 extends DeviceMessage {

    public final int counter;

    public Nack2(int counter) { this.counter = counter; }

    /**
     * The label reads Nack(counter=...) rather than the class name.
     */
    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("Nack(counter=", counter, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Nack2)) return false;
        Nack2 other = (Nack2) o;
        if (counter != other.counter) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the counter value unchanged.
        int result = Integer.hashCode(counter);
        return result;
    }
}

/*
 * Value type for a message identified only by its short counter; equals, hashCode and toString
 * each use that counter alone, so two instances with the same counter are equal.
 */
package protocol;

import app.gesture.SpecialEffectsUtils;

public final class CorruptedMessage extends ProtocolMessage {

    public final short counter;

    @Override
    public final String toString() {
        return SpecialEffectsUtils.concatWithIntAndSuffix("CorruptedMessage(counter=", this.counter, ")");
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also compares only counter.
        return Short.hashCode(this.counter);
    }

    public CorruptedMessage(short s) {
        this.counter = s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CorruptedMessage))
            return false;
        return this.counter == ((CorruptedMessage) obj).counter;
    }
}

/*
 * Value message carrying one int counter. Two Acks are equal exactly when their counters match,
 * and the hash is the counter itself via Integer.hashCode.
 */
package device.messages;

import static text.Concat.concatWithIntAndSuffix;

public final class Ack extends DeviceMessage {
    public final int counter;

    public Ack(int counter) {
        this.counter = counter;
    }

    public String toString() {
        // Renders as Ack(counter=N); for example, counter 7 gives Ack(counter=7).
        return concatWithIntAndSuffix("Ack(counter=", counter, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ack)) {
            return false;
        }
        Ack ack = (Ack) obj;
        return this.counter == ack.counter;
    }

    public int hashCode() {
        return Integer.hashCode(this.counter);
    }
}

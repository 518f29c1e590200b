/*
 * Carries a signed int amount. equals and hashCode use only amount, and toString prints it in
 * decimal, for example AirTtlEvComp(amount=-3).
 */
package device.messages;

public final class AirTtlEvComp extends DeviceMessage {
    public final int amount;

    public AirTtlEvComp(final int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "AirTtlEvComp(amount=" + this.amount + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AirTtlEvComp))
            return false;

        return this.amount == ((AirTtlEvComp)other).amount;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so an amount of -3 hashes to -3.
        return Integer.hashCode(this.amount);
    }
}

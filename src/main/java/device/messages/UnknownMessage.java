/*
 * Carries the int id of a message that has no dedicated class. equals and hashCode use only that
 * id.
 */
package device.messages;

public final class UnknownMessage extends DeviceMessage {
    public final int messageId;

    public UnknownMessage(final int messageId) {
        this.messageId = messageId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UnknownMessage))
            return false;

        return this.messageId == ((UnknownMessage)other).messageId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.messageId);
    }

    @Override
    public String toString() {
        int id = this.messageId;
        // Prints with the shorter label Unknown rather than the class name, for example
        // Unknown(id=42).
        return "Unknown(" + "id=" + id + ")";
    }
}

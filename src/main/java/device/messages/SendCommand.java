/*
 * Event carrying an OutgoingEnvelope, stored without the null check that CallbackEvent applies.
 */
package device.messages;

public final class SendCommand extends Event {
    public final OutgoingEnvelope command;

    public SendCommand(final OutgoingEnvelope command) {
        this.command = command;
    }
}

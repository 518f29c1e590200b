package protocol;

/**
 * Base of what the frame layer hands up for one received frame: a Message or a CorruptedMessage.
 * It has no state.
 */
public abstract class ProtocolMessage {
}

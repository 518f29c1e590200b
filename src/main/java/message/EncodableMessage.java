package message;

/**
 * Message that can be encoded into byte array.
 */
public interface EncodableMessage {

	public byte[] encode();
}

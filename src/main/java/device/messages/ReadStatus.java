package device.messages;

import core.CoreUtils;

/**
 * Status request with an empty payload, using command 0x1B and the EXTENDED reply policy.
 */
public final class ReadStatus extends OutgoingMessage {
    public static final ReadStatus INSTANCE = new ReadStatus();

    public ReadStatus() {
        super(ReplyPolicy.EXTENDED);
    }

    @Override
    public byte[] serialize() {
        // The packet holds only the header and sequence.
        return CoreUtils.newPacket(0x1B, this.sequence, 0).data;
    }
}

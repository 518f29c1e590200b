/*
 * Parses one incoming frame in two stages. decode reads the header and checks that the whole
 * payload was consumed; decodePayload chooses the layout by message id and reads its fields. A
 * read failure, an unmatched value or a leftover byte ends in a CorruptedMessage that carries the
 * sequence. Both stages share one ByteReader, whose position advances as fields are read.
 */
package buffers;

import buffer.ByteReader;
import device.messages.Ack;
import device.messages.AirGroupV22;
import device.messages.BleDeviceName2;
import device.messages.CaptureMode;
import device.messages.ChargerSpeed;
import device.messages.DeviceMessage;
import device.messages.DeviceRegistrationState;
import device.messages.EnergyGroup;
import device.messages.HeadOn;
import device.messages.HeadOnV2;
import device.messages.HssPercentage;
import device.messages.LedFlashTintOffset;
import device.messages.MxEnergy;
import device.messages.MxEnergyConstraint;
import device.messages.MxEnergyV2Response;
import device.messages.Nack2;
import device.messages.UnknownMessage;
import device.messages.VideoLightColorTemperature2;
import device.messages.VideoLightEnable2;
import device.messages.VideoLightEnableCapture2;
import device.messages.VideoLightEnableV22;
import device.messages.VideoLightIntensity2;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import protocol.CorruptedMessage;
import protocol.Message;
import protocol.ProtocolMessage;
import transport.PacketFactory;

/**
 * Decodes the frames that arrive from a flash device, in the same layout that
 * {@link PacketFactory#newPacket} writes for outgoing ones: two little-endian message id bytes,
 * one sequence byte, then the payload of that message.
 */
public final class InputBuffer {

    /**
     * Turns one received frame into the message it carries. A frame whose payload does not match
     * its message id (too short, or bytes left over) becomes a CorruptedMessage with the frame's
     * sequence, so that it is answered with a Nack; a frame shorter than the header has no
     * sequence to answer and gives null. Acks and Nacks are not acknowledged themselves.
     */
    public ProtocolMessage decode(byte[] frame) {
        // PacketFactory.HEADER_SIZE links this check to the header length the sender writes.
        if (frame.length < PacketFactory.HEADER_SIZE) {
            return null;
        }
        ByteReader reader = new ByteReader(frame);
        // Example: a frame starting 0x21 0x03 0x07 gives id 0x0321 and sequence 7, by the layout
        // described above.
        int id = (int) reader.readNumber(2);
        // Masked to 0..255, so a byte of 0xFF gives sequence 255, not -1.
        short counter = (short) (reader.readByte() & 0xFF);
        DeviceMessage message;
        try {
            message = decodePayload(id, reader);
        } catch (Exception e) {
            // ByteReader reports a read past the frame's end as BufferException.
            return new CorruptedMessage(counter);
        }
        // Leftover bytes mean the payload was longer than the id's layout. For example, id 0x01
        // followed by two payload bytes fails here, because Ack reads only one.
        if (message == null || reader.position != reader.limit) {
            return new CorruptedMessage(counter);
        }
        boolean ackable = !(message instanceof Ack) && !(message instanceof Nack2);
        // One frame always yields a list of exactly one message.
        return new Message(counter, Collections.singletonList(message), ackable);
    }

    /**
     * Reads the payload of the message with the given id. The ids are those of the outgoing
     * commands whose values the device reports back; the answers to reads (id | 0x8000) come back
     * under the plain id. Other ids give an UnknownMessage and their payload is skipped.
     */
    public static DeviceMessage decodePayload(int id, ByteReader reader) {
        switch (id) {
            case 0x01:
                // The & 0xFF mask keeps single-byte fields unsigned, 0..255; the same pattern is
                // used below.
                return new Ack(reader.readByte() & 0xFF);
            case 0x02:
                return new Nack2(reader.readByte() & 0xFF);
            case 0x12:
                return new MxEnergy(reader.readByte() & 0xFF);
            case 0x17:
                // Any non-zero byte counts as true, not only 1; the other flag fields follow the
                // same rule.
                return new HeadOn(reader.readByte() != 0);
            case 0x1F:
                return new VideoLightEnable2(reader.readByte() != 0);
            case 0x21:
                return new VideoLightIntensity2((int) reader.readNumber(2));
            case 0x24:
                return new VideoLightColorTemperature2((int) reader.readNumber(2));
            case 0x40: {
                // The length byte comes first. A length of 0 gives an empty name. A length that
                // runs past the frame makes the read fail, which decode turns into a
                // CorruptedMessage.
                byte[] name = new byte[reader.readByte() & 0xFF];
                reader.readBytes(name);
                return new BleDeviceName2(new String(name, StandardCharsets.UTF_8));
            }
            case 0x75:
                return new CaptureMode(reader.readByte() != 0);
            case 0x98: {
                // The short cast makes the tint offset signed. If readNumber gives 65535, the
                // offset becomes -1, while the next two fields, which are not cast, keep 65535.
                int tintOffset = (short) reader.readNumber(2);
                int temperature = (int) reader.readNumber(2);
                int intensity = (int) reader.readNumber(2);
                return new LedFlashTintOffset(tintOffset, temperature, intensity);
            }
            case 0xAD:
                return new DeviceRegistrationState(reader.readByte() != 0);
            case 0x2DB:
                return new VideoLightEnableCapture2(reader.readByte() != 0);
            case 0x321: {
                int headId = reader.readByte() & 0xFF;
                int code = reader.readByte() & 0xFF;
                // Searches the enum by code. If nothing matches, the message is still built with a
                // null group, so the frame is accepted.
                for (EnergyGroup group : EnergyGroup.values()) {
                    if (group.code == code) {
                        return new AirGroupV22(headId, group);
                    }
                }
                return new AirGroupV22(headId, null);
            }
            case 0x322: {
                // The per-head messages from here on read a head id byte before their values.
                int headId = reader.readByte() & 0xFF;
                return new HeadOnV2(headId, reader.readByte() != 0);
            }
            case 0x323: {
                int headId = reader.readByte() & 0xFF;
                return new MxEnergyV2Response(headId, reader.readByte() & 0xFF);
            }
            case 0x324: {
                int headId = reader.readByte() & 0xFF;
                int minEnergy = reader.readByte() & 0xFF;
                return new MxEnergyConstraint(headId, minEnergy, reader.readByte() & 0xFF);
            }
            case 0x325: {
                int headId = reader.readByte() & 0xFF;
                return new VideoLightEnableV22(headId, reader.readByte() != 0);
            }
            case 0x326: {
                int value = reader.readByte() & 0xFF;
                // Unlike 0x321, an unmatched value here returns null, which decode turns into a
                // CorruptedMessage.
                for (HssPercentage speed : HssPercentage.values()) {
                    if (speed.value == value) {
                        return new ChargerSpeed(speed);
                    }
                }
                return null;
            }
            default:
                // Moving to the limit lets decode's leftover check pass, so unknown ids come back
                // as UnknownMessage instead of being marked corrupted.
                reader.setPosition(reader.limit);
                return new UnknownMessage(id);
        }
    }
}

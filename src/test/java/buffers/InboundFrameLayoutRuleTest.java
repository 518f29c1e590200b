/*
 * Decodes raw frames with one InputBuffer and checks the Message it returns: its counter, its
 * messages list and its ackable flag. Where a command class exists, the frame comes from that
 * command's serialize, which ties the inbound layout to the outbound one. The tint frame is
 * written out byte by byte instead. The frames used here all start with a two-byte id (low byte
 * first), then a counter byte, then the payload.
 */
package buffers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.messages.DeviceMessage;
import device.messages.LedFlashTintOffset;
import device.messages.OutgoingMessage;
import device.messages.UnknownMessage;
import device.messages.VideoLightColorTemperature;
import device.messages.VideoLightColorTemperature2;
import device.messages.VideoLightIntensity;
import device.messages.VideoLightIntensity2;
import java.util.Collections;
import org.junit.Test;
import protocol.Message;

/**
 * Frames a flash reports, as InputBuffer reads them: a report under an id the app has no type for
 * (with any payload) is skipped whole and still acknowledged as an UnknownMessage, not Nacked as
 * corrupt; the video light intensity (0x21) and colour temperature (0x24) are two bytes, low byte
 * first, as their commands write them; the LED tint report (0x98) is a signed tint offset, then the
 * temperature and intensity, two bytes each.
 */
public class InboundFrameLayoutRuleTest {

    private final InputBuffer input = new InputBuffer();

    /**
     * The cast is needed because decode returns a wider type; InputBufferTest shows it also giving
     * a CorruptedMessage or null.
     */
    private Message decode(byte... frame) {
        return (Message) input.decode(frame);
    }

    /**
     * The decoded report is a different class from the command (VideoLightIntensity2 for
     * VideoLightIntensity), so the comparison rests on the report's equals.
     */
    private void assertReadsBackAs(DeviceMessage report, OutgoingMessage command) {
        assertEquals(Collections.singletonList(report), decode(command.serialize()).messages);
    }

    @Test
    public void anUnknownIdIsSkippedWholeAndStillAcked() {
        // The id bytes 0x5A, 0x03 read low first as 0x035A, and the third byte, 9, is the counter.
        // The three payload bytes 1, 2, 3 are passed over because no type exists for that id.
        Message message = decode((byte) 0x5A, (byte) 0x03, (byte) 9, (byte) 1, (byte) 2, (byte) 3);
        assertEquals(9, message.counter);
        assertEquals(Collections.singletonList(new UnknownMessage(0x35A)), message.messages);
        assertTrue(message.ackable);
    }

    @Test
    public void videoLightValuesAreTwoBytesLowFirstAndTheTintOffsetIsSigned() {
        VideoLightIntensity intensity = new VideoLightIntensity(300);
        // 300 is 0x012C, so it goes out as 0x2C then 0x01, after the id byte, a zero byte and the
        // command's sequence.
        assertArrayEquals(new byte[] {0x21, 0, (byte) intensity.sequence, 0x2C, 0x01}, intensity.serialize());
        assertReadsBackAs(new VideoLightIntensity2(300), intensity);
        assertReadsBackAs(new VideoLightColorTemperature2(5600), new VideoLightColorTemperature(5600));

        // Tracing the payload: 0xFB, 0xFF is 0xFFFB, which read as a signed 16-bit value is -5.
        // Then 0xE0, 0x15 is 0x15E0 = 5600, and 0x64, 0x00 is 100. The counter 4 is not checked
        // here.
        Message tint = decode((byte) 0x98, (byte) 0, (byte) 4,
                (byte) 0xFB, (byte) 0xFF, (byte) 0xE0, (byte) 0x15, (byte) 0x64, (byte) 0x00);
        assertEquals(Collections.singletonList(new LedFlashTintOffset(-5, 5600, 100)), tint.messages);
    }
}

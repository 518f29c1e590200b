/*
 * Round-trips a HeadOnCommand through serialize and InputBuffer.decode, decodes a hand-built Ack
 * frame, and then alters the command frame in three ways. Each case asserts what decode returns: a
 * Message with its counter, messages and ackable flag, a CorruptedMessage, or null.
 */
package buffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import device.messages.Ack;
import device.messages.HeadOn;
import device.messages.HeadOnCommand;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import protocol.CorruptedMessage;
import protocol.Message;

/** Incoming frames are read in the layout that outgoing commands are written in. */
public class InputBufferTest {

    private final InputBuffer input = new InputBuffer();

    @Test
    public void aCommandFrameReadsBackAsItsMessage() {
        HeadOnCommand command = new HeadOnCommand(true);
        Message message = (Message) input.decode(command.serialize());
        // The frame's counter byte carries the command's sequence number back.
        assertEquals(command.sequence, message.counter);
        assertEquals(Collections.singletonList(new HeadOn(true)), message.messages);
        assertTrue(message.ackable);
        // An Ack answers a frame; it is not acknowledged itself.
        Message ack = (Message) input.decode(new byte[] {1, 0, 7, 5});
        assertEquals(Collections.singletonList(new Ack(5)), ack.messages);
        assertFalse(ack.ackable);
    }

    @Test
    public void aFrameWithTheWrongPayloadIsCorruptAndAShortOneIsDropped() {
        byte[] frame = new HeadOnCommand(false).serialize();
        byte[] longer = Arrays.copyOf(frame, frame.length + 1);
        // One extra byte, or a frame cut down to its three header bytes, leaves a payload of the
        // wrong length for the id. Decode marks such a frame as corrupt instead of dropping it.
        assertTrue(input.decode(longer) instanceof CorruptedMessage);
        assertTrue(input.decode(Arrays.copyOf(frame, 3)) instanceof CorruptedMessage);
        // Two bytes, fewer than the three header bytes the cut frame still had, make decode return
        // null rather than a CorruptedMessage.
        assertNull(input.decode(new byte[] {23, 0}));
    }
}

/*
 * Creating a UsageCapability and a ProvisionCapability for head 6 against a recording Bus must
 * send four reads in a fixed order, and the test checks each one byte by byte. For every head read
 * it also decodes a sample reply under the id with the high bit cleared and compares that class
 * with the read's ClassFilter target, tying each request to the report that answers it. The scope
 * is cancelled after the test so the capabilities' jobs stop.
 */
package device.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.capability.ProvisionCapability;
import app.capability.UsageCapability;
import buffer.ByteReader;
import buffers.InputBuffer;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;

/**
 * The reads the power and group jobs send when a head's capability is created: each asks under
 * its value's id with the high bit set (0x8323 power, 0x8324 power limits, 0x8321 group) for the
 * head's byte, and waits (ClassFilter) for exactly the report class that the decoder gives for
 * the plain id; the device info read (0x55) is empty and goes in the EXTENDED group.
 */
public class FlashReadRequestRuleTest {

    /**
     * Keeps sent messages in order; sendSuspend fails the test if it is reached, and subscribe
     * returns a no-op handle.
     */
    private static final class Bus extends bus.FlowUtils {
        final List<OutgoingMessage> sent = new ArrayList<>();
        @Override public kotlinx.coroutines.Deferred send(OutgoingMessage m) { sent.add(m); return null; }
        @Override public Object sendSuspend(OutgoingMessage m, kotlin.coroutines.Continuation c) { throw new AssertionError(); }
        @Override public kotlinx.coroutines.DisposableHandle subscribe(KClass t, Function1 s) { return () -> { }; }
    }

    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void cancelScope() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** Checks a one-byte read for head 6 and that a reply under the plain id is what it waits for. */
    private static void assertReadOfHead6(int id, OutgoingMessage read, byte... reply) {
        // A head read is four bytes: id low byte, id high byte, the sequence, then head 6. For
        // 0x8323 the first two bytes are 0x23 and 0x83.
        assertArrayEquals(new byte[] {(byte) id, (byte) (id >> 8), (byte) read.sequence, 6}, read.serialize());
        // reply holds the payload the decoder reads for the plain id, head first; 0x7FFF clears
        // only the high bit.
        DeviceMessage answer = InputBuffer.decodePayload(id & 0x7FFF, new ByteReader(reply));
        assertEquals(((ClassFilter) read.channel).target, Reflection.getOrCreateKotlinClass(answer.getClass()));
    }

    @Test
    public void headReadsAskUnderTheHighBitForTheReportTheyWaitFor() {
        Bus bus = new Bus();
        new UsageCapability(6, bus, scope);
        new ProvisionCapability(6, bus);
        // Four reads in total, in this order: power, power limits, group, then device info.
        assertEquals(4, bus.sent.size());

        assertReadOfHead6(0x8323, bus.sent.get(0), (byte) 6, (byte) 90);
        // The limits reply carries head 6 followed by two values, 10 and 100.
        assertReadOfHead6(0x8324, bus.sent.get(1), (byte) 6, (byte) 10, (byte) 100);
        assertReadOfHead6(0x8321, bus.sent.get(2), (byte) 6, (byte) 2);

        OutgoingMessage info = bus.sent.get(3);
        // The info read has no payload, only the id bytes 0x55, 0 and the sequence, and its
        // channel is the EXTENDED group rather than a ClassFilter.
        assertArrayEquals(new byte[] {0x55, 0, (byte) info.sequence}, info.serialize());
        assertSame(CommandGroup.EXTENDED, info.channel);
    }
}

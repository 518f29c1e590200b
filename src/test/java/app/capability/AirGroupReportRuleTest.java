/*
 * Drives a ProvisionCapability for head 4 through a bus that records every send and calls the
 * registered subscriber straight from deliver. Each report and each setValue therefore takes
 * effect before the next assertion runs.
 */
package app.capability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import device.messages.AirGroupV2;
import device.messages.AirGroupV22;
import device.messages.EnergyGroup;
import device.messages.OutgoingMessage;
import device.messages.SentinelException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.junit.Test;

/**
 * The group rule of ProvisionCapability: an AirGroupV2 report for its own head sets its energy
 * group, one for another head is ignored, one with no group is rejected (SentinelException) and
 * leaves the group; a group set locally goes out as AirGroupV2 for its own head.
 */
public class AirGroupReportRuleTest {

    /** A bus that keeps its subscribers and the messages sent. */
    private static final class Bus extends bus.FlowUtils {
        /**
         * One subscriber per message class: a second subscribe for the same class replaces the
         * first.
         */
        final Map<KClass, Function1> subscribers = new HashMap<>();
        final List<OutgoingMessage> sent = new ArrayList<>();
        /**
         * Records the message and returns no Deferred, so nothing waits for an answer.
         */
        @Override public kotlinx.coroutines.Deferred send(OutgoingMessage m) { sent.add(m); return null; }
        /**
         * Any suspending send fails the test with AssertionError.
         */
        @Override public Object sendSuspend(OutgoingMessage m, kotlin.coroutines.Continuation c) { throw new AssertionError(); }
        @Override public kotlinx.coroutines.DisposableHandle subscribe(KClass t, Function1 s) {
            subscribers.put(t, s);
            // The returned handle does nothing, so a subscriber is never removed.
            return () -> { };
        }
        void deliver(Object message) {
            // Looks the subscriber up by the message's exact runtime class. A class with no
            // subscriber gives null here and a NullPointerException on invoke.
            subscribers.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(message.getClass())).invoke(message);
        }
    }

    @Test
    public void takesOnlyItsOwnHeadsKnownGroupAndSendsItsOwn() {
        Bus bus = new Bus();
        ProvisionCapability capability = new ProvisionCapability(4, bus);
        assertNull(capability.getCurrent());

        bus.deliver(new AirGroupV22(4, EnergyGroup.C));
        assertSame(EnergyGroup.C, capability.getCurrent());
        bus.deliver(new AirGroupV22(5, EnergyGroup.E));
        assertSame(EnergyGroup.C, capability.getCurrent());
        try {
            // A SentinelException thrown by the capability's subscriber comes straight out of
            // deliver, which is what the try catches.
            bus.deliver(new AirGroupV22(4, null));
            fail("a report without a group must be rejected");
        } catch (SentinelException expected) {
        }
        assertSame(EnergyGroup.C, capability.getCurrent());

        capability.setValue(EnergyGroup.F);
        assertSame(EnergyGroup.F, capability.getCurrent());
        // Only the last send is read, whatever was sent before it.
        AirGroupV2 command = (AirGroupV2) bus.sent.get(bus.sent.size() - 1);
        assertEquals(4, command.headId);
        assertSame(EnergyGroup.F, command.group);
    }
}

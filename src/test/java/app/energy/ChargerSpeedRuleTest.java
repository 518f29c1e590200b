/*
 * Drives EnergyUsageTracker through a hand-made bus. The bus's subscribe captures the handler the
 * tracker registers for ChargerSpeed, and the test then calls that handler directly as if reports
 * arrived. send and sendSuspend throw, so the tracker must not send anything while handling these
 * reports.
 */
package app.energy;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import device.messages.ChargerSpeed;
import device.messages.HssPercentage;
import device.messages.SentinelException;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import timing.Duration;

/**
 * The charger rule of EnergyUsageTracker: it starts at Percent100, each ChargerSpeed report makes
 * its speed the current one, and a report without a speed is rejected (SentinelException) and
 * leaves the current speed.
 */
public class ChargerSpeedRuleTest {

    @Test
    public void followsReportedSpeedAndRejectsAMissingOne() {
        // One-slot array so the anonymous bus can store the captured handler for the test body to
        // use.
        Function1[] handler = new Function1[1];
        bus.FlowUtils bus = new bus.FlowUtils() {
            @Override public kotlinx.coroutines.Deferred send(device.messages.OutgoingMessage m) { throw new AssertionError(); }
            @Override public Object sendSuspend(device.messages.OutgoingMessage m, kotlin.coroutines.Continuation c) { throw new AssertionError(); }
            @Override public kotlinx.coroutines.DisposableHandle subscribe(kotlin.reflect.KClass t, Function1 s) {
                // KClass values are compared by equality with the Kotlin class of ChargerSpeed;
                // subscriptions for other types are accepted and ignored.
                if (t.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChargerSpeed.class))) {
                    handler[0] = s;
                }
                // The returned handle's dispose does nothing.
                return () -> { };
            }
        };
        EnergyUsageTracker tracker = new EnergyUsageTracker(bus, Duration.ZERO);
        assertSame(HssPercentage.Percent100, tracker.rounding.getValue());

        handler[0].invoke(new ChargerSpeed(HssPercentage.Percent25));
        assertSame(HssPercentage.Percent25, tracker.rounding.getValue());
        try {
            // A null speed must throw SentinelException out of the handler itself; reaching fail
            // means it was accepted.
            handler[0].invoke(new ChargerSpeed(null));
            fail("a report without a speed must be rejected");
        } catch (SentinelException expected) {
        }
        assertSame(HssPercentage.Percent25, tracker.rounding.getValue());
    }
}

/*
 * Exposes one head's energy setting as a feature. MxEnergyV2Response reports for its id are
 * emitted as RelativeIntensity through EventHandler2 kind 3. MxEnergyConstraint and
 * IntensityStatus messages go to guarded handlers that share one AtomicBoolean and one
 * BoolState(1). On construction it requests both the current energy and its constraint, and a
 * written ScalarValue becomes an MxEnergyV2 message.
 */
package app.capability;

import callbacks.GuardedCallback;

import capabilities.Capability;

import handlers.GuardedEventHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import device.messages.OutgoingMessage;
import device.messages.MxEnergyConstraint;
import device.messages.MxEnergyV2;
import messages.IntensityStatus;
import device.messages.MxEnergyV2Request2;
import device.messages.MxEnergyV2Response;
import device.messages.MxEnergyConstraintRequest2;

import scalars.ScalarValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

public final class UsageCapability extends BaseFeature implements Capability {
    public final int capabilityId;

    public UsageCapability(int capabilityId, bus.FlowUtils pupChannel, CoroutineScope connectionScope) {
        super(pupChannel, connectionScope);
        // No field holds this state; it is reachable only through the two guarded handlers below.
        BoolState usageState = new BoolState(1);
        this.capabilityId = capabilityId;
        // The flag starts false and the same instance goes to both guarded handlers, so each of
        // them sees changes the other makes.
        AtomicBoolean bl = new AtomicBoolean(false);
        EventHandler2 progressHandler = new EventHandler2(this, 3);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(MxEnergyV2Response.class), progressHandler);

        GuardedEventHandler chunkHandler = new GuardedEventHandler(this, bl, usageState, 10);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(MxEnergyConstraint.class), chunkHandler);

        GuardedCallback finishedHandler = new GuardedCallback(bl, usageState, 2);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(IntensityStatus.class), finishedHandler);
        // Both requests are sent only after all three subscriptions are in place.
        MxEnergyV2Request2 energy_usage_handler = new MxEnergyV2Request2(capabilityId);
        pupChannel.send(energy_usage_handler);
        pupChannel.send(new MxEnergyConstraintRequest2(capabilityId));
    }

    @Override
    public final OutgoingMessage toMessage(Object value) {
        ScalarValue setting = (ScalarValue) value;
        // A null setting fails this check before any conversion or message is built.
        Intrinsics.checkNotNullParameter(setting, "value");
        return new MxEnergyV2(this.capabilityId, r8.m0_2.F0(setting));
    }
}

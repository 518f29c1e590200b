package app.capability;

import callbacks.GuardedCallback;

import capabilities.Capability;

import handlers.GuardedEventHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import device.messages.HeadOnV2RequestCommand;
import protocol.UsageChunk;
import protocol.UsageCommand;
import protocol.UsageFinished;
import protocol.UsageQuery;
import protocol.UsageReport;
import protocol.UsageStatusRequest;

import usage.UsageSetting;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks for the current usage and its status on creation; the shared flag and state coordinate the
 * chunk and finished handlers.
 */
public final class UsageCapability extends ScopedCapability implements Capability {
    public final int capabilityId;

    public UsageCapability(int capabilityId, flow.collect.FlowUtils pupChannel, CoroutineScope connectionScope) {
        BoolState usageState = new BoolState(1);
        super(pupChannel, connectionScope);
        this.capabilityId = capabilityId;
        AtomicBoolean bl = new AtomicBoolean(false);
        EventHandler2 progressHandler = new EventHandler2(this, 3);
        // Reports for other ids are filtered in the handler, so every instance can subscribe to
        // the shared channel.
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(UsageReport.class), progressHandler);

        GuardedEventHandler chunkHandler = new GuardedEventHandler(this, bl, usageState, 10);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(UsageChunk.class), chunkHandler);

        GuardedCallback finishedHandler = new GuardedCallback(bl, usageState, 2);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(UsageFinished.class), finishedHandler);
        UsageQuery energy_usage_handler = new UsageQuery(capabilityId);
        pupChannel.send(energy_usage_handler);
        pupChannel.send(new UsageStatusRequest(capabilityId));
    }

    @Override
    public final HeadOnV2RequestCommand toMessage(Object value) {
        UsageSetting setting = (UsageSetting) value;
        Intrinsics.checkNotNullParameter(setting, "value");
        return new UsageCommand(this.capabilityId, r8.m0_2.F0(setting));
    }
}

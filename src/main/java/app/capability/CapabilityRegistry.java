/*
 * Tracks which head ids are connected and keeps one CapabilityProvider per id. HeadConnected
 * events, handled by EventHandler2 kind 2, add ids to the cache set or remove them from it. Each
 * new set is folded by scan through ProviderSetUpdater into the current provider list. stateIn
 * shares that list eagerly in the connection scope, starting from an empty list.
 */
package app.capability;

import values.ValueSink;

import parent.RootProvider;

import device.messages.HeadConnected;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class CapabilityRegistry implements ValueSink {
    public final StateFlow state;
    public final MutableStateFlow cache;
    public final bus.FlowUtils pupChannel;
    public CapabilityRegistry(bus.FlowUtils pupChannel, CoroutineScope connectionScope) {
        RootProvider parentProvider = RootProvider.INSTANCE;
        Intrinsics.checkNotNullParameter(connectionScope, "connectionScope");
        this.pupChannel = pupChannel;
        // The range 0 until 1 holds only 0, so the set starts as {0} and the first scan step
        // creates a provider for id 0 before any HeadConnected arrives.
        MutableStateFlow selectedIds = StateFlowKt.MutableStateFlow(CollectionsKt.toSet(RangesKt.until(0, 1)));
        this.cache = (MutableStateFlow) selectedIds;

        EventHandler2 newCapabilityHandler = new EventHandler2(selectedIds, 2);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(HeadConnected.class), newCapabilityHandler);
        EmptyList empty = EmptyList.INSTANCE;
        ProviderSetUpdater updater = new ProviderSetUpdater(connectionScope, this, parentProvider, null);
        // scan starts from the empty list, so each emitted list is derived from the previous list
        // and the latest id set.
        this.state = (StateFlow) flows.FlowUtils.stateIn(FlowKt.scan(selectedIds, empty, updater), connectionScope, SharingStarted.Companion.getEagerly(), empty);
    }

    @Override
    public final Flow getValue() {
        return this.state;
    }
}

package app.capability;

import features.ValueSink;

import parent.RootProvider;

import device.messages.HeadConnected;

import zh.i2_2;
import zh.k1_2;
import zh.p1_2;
import zh.r1_2;

public final class CapabilityRegistry implements ValueSink {
    public final r1_2 state;
    public final i2_2 cache;
    public final flow.collect.FlowUtils pupChannel;
    public CapabilityRegistry(flow.collect.FlowUtils pupChannel, wh.c0_2 connectionScope) {
        RootProvider parentProvider = RootProvider.INSTANCE;
        xf.b_2.z(connectionScope, "connectionScope");
        this.pupChannel = pupChannel;
        // The selected ids start as the set built from ki.k_2.V(0, 1).
        p1_2 selectedIds = r8.m0_2.h(ah.q_2.K0(ki.k_2.V(0, 1)));
        this.cache = (i2_2) selectedIds;

        // Connect and disconnect messages add or remove ids, which drives the combined flow below.
        EventHandler2 newCapabilityHandler = new EventHandler2(selectedIds, 2);
        pupChannel.subscribe(lh.v_2.a(HeadConnected.class), newCapabilityHandler);
        ah.s_2 empty = ah.s_2.t;
        ProviderSetUpdater updater = new ProviderSetUpdater(connectionScope, this, parentProvider, null);
        // The state starts as the empty list until the first combined value is computed in
        // connectionScope.
        this.state = (r1_2) flow.collect.FlowUtils.stateIn(new k1_2(empty, selectedIds, updater), connectionScope, g5.f_2.y, empty);
    }

    @Override
    public final zh.i_2 getValue() {
        return this.state;
    }
}

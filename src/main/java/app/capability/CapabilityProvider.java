package app.capability;

import capabilities.CapabilityHolder;

import zh.s1;

/**
 * Holds the capabilities for one id; the group is built once in the constructor.
 */
public final class CapabilityProvider implements CapabilityHolder {
    public final int capabilityId;
    public final s1 state;

    public CapabilityProvider(int capabilityId, wh.c0_2 connectionScope,
                              flow.collect.FlowUtils pupChannel, ParentProvider parentCapabilityProvider) {
        xf.b_2.z(connectionScope, "connectionScope");
        xf.b_2.z(pupChannel, "pupChannel");
        xf.b_2.z(parentCapabilityProvider, "parentCapabilityProvider");
        this.capabilityId = capabilityId;

        state = (s1) flow.collect.FlowUtils.stateOf(new ProviderList(capabilityId, connectionScope, pupChannel, parentCapabilityProvider));
    }

    @Override
    public final zh.i_2 getState() {
        return this.state;
    }
}

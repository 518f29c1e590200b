/*
 * Holds one capability id and publishes, as its state, the ProviderList built for that id and
 * wrapped by flows.FlowUtils.stateOf. The list is built once in the constructor, so its
 * capabilities subscribe and send their requests as soon as the provider exists.
 */
package app.capability;

import capabilities.CapabilityHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class CapabilityProvider implements CapabilityHolder {
    public final int capabilityId;
    public final Flow state;

    public CapabilityProvider(int capabilityId, CoroutineScope connectionScope,
                              bus.FlowUtils pupChannel, ParentProvider parentCapabilityProvider) {
        Intrinsics.checkNotNullParameter(connectionScope, "connectionScope");
        Intrinsics.checkNotNullParameter(pupChannel, "pupChannel");
        Intrinsics.checkNotNullParameter(parentCapabilityProvider, "parentCapabilityProvider");
        this.capabilityId = capabilityId;

        // The same flow object is returned by every getState call.
        state = (Flow) flows.FlowUtils.stateOf(new ProviderList(capabilityId, connectionScope, pupChannel, parentCapabilityProvider));
    }

    @Override
    public final Flow getState() {
        return this.state;
    }
}

/*
 * Exposes one head's on/off state as a capability. It subscribes to HeadOnV2 reports through
 * EventHandler2 kind 4, which keeps only reports whose headId matches. It then sends a
 * HeadOnV2RequestCommand for its id. A boolean written to it becomes a HeadOnV2Command.
 */
package app.capability;

import capabilities.Capability;

import device.messages.HeadOnV2Command;
import device.messages.OutgoingMessage;
import device.messages.HeadOnV2;
import device.messages.HeadOnV2RequestCommand;
import kotlin.jvm.internal.Reflection;

public final class AuthCapability extends BaseCapability implements Capability {
    public final int capabilityId;
    /**
     * Starts as BoolState(0) and is set to true by the kind 4 handler once a matching report
     * arrives.
     */
    public final BoolState enabledState;
    public AuthCapability(int capabilityId, bus.FlowUtils pupChannel) {
        super(pupChannel);
        BoolState state = new BoolState(0);
        
        this.capabilityId = capabilityId;
        this.enabledState = state;

        EventHandler2 advCapListener = new EventHandler2(this, 4);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(HeadOnV2.class), advCapListener);

        HeadOnV2RequestCommand advCapCmdWrapper = new HeadOnV2RequestCommand(capabilityId);
        pupChannel.send(advCapCmdWrapper);
    }

    @Override
    public final OutgoingMessage toMessage(Object value) {
        // A non-Boolean value fails with ClassCastException, and null fails on unboxing.
        boolean enabled = ((Boolean) value).booleanValue();
        return new HeadOnV2Command(this.capabilityId, enabled);
    }
}

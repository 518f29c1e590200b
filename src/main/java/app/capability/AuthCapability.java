package app.capability;

import capabilities.Capability;

import protocol.AuthRequest;
import protocol.AuthSet;
import device.messages.HeadOnV2;
import device.messages.HeadOnV2RequestCommand;
import kotlin.jvm.internal.Reflection;

/**
 * enabledState stays unset until the first HeadOnV2 for this id is received.
 */
public final class AuthCapability extends BaseCapability implements Capability {
    public final int capabilityId;
    public final BoolState enabledState;
    public AuthCapability(int capabilityId, flow.collect.FlowUtils pupChannel) {
        BoolState state = new BoolState(0);
        super(pupChannel);
        
        this.capabilityId = capabilityId;
        this.enabledState = state;

        // The handler is subscribed before the request is sent, so the reply is not missed.
        EventHandler2 advCapListener = new EventHandler2(this, 4);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(HeadOnV2.class), advCapListener);

        AuthRequest advCapCmdWrapper = new AuthRequest(capabilityId);
        pupChannel.send(advCapCmdWrapper);
    }

    @Override
    public final HeadOnV2RequestCommand toMessage(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        return new AuthSet(this.capabilityId, enabled);
    }
}

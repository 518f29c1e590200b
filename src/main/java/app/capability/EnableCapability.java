package app.capability;

import features.Switchable;

import protocol.EnableRequest;
import protocol.EnableSet;
import device.messages.HeadOnV2RequestCommand;
import device.messages.VideoLightEnableV22;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Mirrors the enabled flag of one capability id and requests its current value on creation.
 */
public final class EnableCapability extends BaseCapability implements Switchable {
    public final int capabilityId;
    public EnableCapability(int capabilityId, flow.collect.FlowUtils pupChannel) {
        Intrinsics.checkNotNullParameter(pupChannel, "pupChannel");
        super(pupChannel);
        this.capabilityId = capabilityId;
        // Subscribes first, then sends the request, so the reply reaches the handler.
        EventHandler2 capabilityHandler = new EventHandler2(this, 5);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(VideoLightEnableV22.class), capabilityHandler);
        EnableRequest getCmdWrapper = new EnableRequest(capabilityId);
        pupChannel.send(getCmdWrapper);
    }

    @Override
    public final HeadOnV2RequestCommand toMessage(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        return new EnableSet(this.capabilityId, enabled);
    }
}

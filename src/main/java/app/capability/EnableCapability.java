/*
 * Exposes one head's video-light enable flag. It subscribes to VideoLightEnableV22 reports, which
 * EventHandler2 kind 5 applies only when their headId matches, and then sends a
 * VideoLightEnableV2Request for its id. A boolean written to it becomes a VideoLightEnableV2
 * message.
 */
package app.capability;

import features.Switchable;

import device.messages.VideoLightEnableV2Request;
import device.messages.VideoLightEnableV2;
import device.messages.OutgoingMessage;
import device.messages.VideoLightEnableV22;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EnableCapability extends BaseCapability implements Switchable {
    public final int capabilityId;
    public EnableCapability(int capabilityId, bus.FlowUtils pupChannel) {
        super(pupChannel);
        Intrinsics.checkNotNullParameter(pupChannel, "pupChannel");
        this.capabilityId = capabilityId;
        EventHandler2 capabilityHandler = new EventHandler2(this, 5);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(VideoLightEnableV22.class), capabilityHandler);
        VideoLightEnableV2Request getCmdWrapper = new VideoLightEnableV2Request(capabilityId);
        pupChannel.send(getCmdWrapper);
    }

    @Override
    public final OutgoingMessage toMessage(Object value) {
        // A value that is not a Boolean throws ClassCastException, and null throws on unboxing.
        boolean enabled = ((Boolean) value).booleanValue();
        return new VideoLightEnableV2(this.capabilityId, enabled);
    }
}

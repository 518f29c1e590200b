/*
 * Mirrors a head-on flag with no id: every HeadOn message updates it through EventHandler2 kind 6,
 * and a boolean written to it becomes a HeadOnCommand. Unlike the other capabilities here, it
 * sends no request when built.
 */
package app.capability;

import device.messages.HeadOn;
import device.messages.OutgoingMessage;
import device.messages.HeadOnCommand;
import kotlin.jvm.internal.Reflection;

public final class ShareCapability extends BaseCapability {
    public ShareCapability(bus.FlowUtils pupChannel) {
        super(pupChannel);
        EventHandler2 v2LightListener = new EventHandler2(this, 6);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(HeadOn.class), v2LightListener);
    }

    @Override
    public final OutgoingMessage toMessage(Object value) {
        // A non-Boolean value throws ClassCastException, and null throws on unboxing.
        boolean enabled = ((Boolean) value).booleanValue();
        return new HeadOnCommand(enabled);
    }
}

/*
 * Holds a shared flow and registers a DispatchLambda on the bus for UserButton messages, and
 * channelAlias is the same flow object as channel.
 */
package app.capability;

import bus.FlowUtils;
import capabilities.Capability;
import app.capture.dispatch.DispatchLambda;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.prefs.MathUtils;
import device.messages.UserButton;
import runtime.ClassRefs;

public final class ChannelHolder implements Capability {
    public final MutableSharedFlow channel = (MutableSharedFlow) MathUtils.sharedFlow(0, Integer.MAX_VALUE, null, 5);
    public final MutableSharedFlow channelAlias = this.channel;

    public ChannelHolder(FlowUtils channel) {
        // Field initializers run before the constructor body, so the flow exists before the
        // UserButton handler is registered.
        DispatchLambda handler = new DispatchLambda(this, 29);
        channel.register(ClassRefs.kotlinClass(UserButton.class), handler);
    }
}

/*
 * Base for device features that hold a value, forward writes and emit outgoing values through two
 * channels in a coroutine scope. Construction builds both channels and then launches a
 * FeatureCollector on this object, whose context comes from the given scope. setValue updates the
 * held value and then queues it on inputChannel, emit queues a value on outputChannel, and
 * subclasses say how a value becomes an OutgoingMessage.
 */
package app.capability;

import bus.FlowUtils;
import kotlinx.coroutines.channels.Channel;
import checks.Preconditions;
import collections.CollectionUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import scopes.CoroutineScopes;
import device.messages.OutgoingMessage;
import values.NameSetter;

public abstract class BaseFeature extends ValueFeature implements NameSetter, CoroutineScope {
    public final FlowUtils channel;
    public final CoroutineScope scope;
    public final Channel inputChannel;
    public final Channel outputChannel;

    public BaseFeature(FlowUtils pupChannel, CoroutineScope scope) {
        super();
        Preconditions.checkNotNullParameter(pupChannel, "pupChannel");
        Preconditions.checkNotNullParameter(scope, "scope");
        this.channel = pupChannel;
        this.scope = scope;
        this.inputChannel = (Channel) CollectionUtils.channel(-1, null, null, 6);
        this.outputChannel = (Channel) CollectionUtils.channel(-1, null, null, 6);
        // Runs only after scope is assigned, because launching on this reads getCoroutineContext,
        // which reads scope.
        CoroutineScopes.launch(this, null, 0, new FeatureCollector(this, null), 3);
    }

    @Override
    public final void setValue(Object value) {
        Preconditions.checkNotNullParameter(value, "value");
        this.update(value);
        // trySendBlocking blocks the calling thread if the channel cannot take the value at once.
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.inputChannel, value);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched on this feature run in the context of the scope passed to the
        // constructor.
        return this.scope.getCoroutineContext();
    }

    public abstract OutgoingMessage toMessage(Object value);

    public final Object emit(Object value) {
        Preconditions.checkNotNullParameter(value, "value");
        return kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.outputChannel, value);
    }
}

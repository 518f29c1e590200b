package app.capability;

import bus.FlowUtils;
import channels.EventSender;
import checks.Preconditions;
import collections.CollectionUtils;
import continuations.CoroutineContextRef;
import kotlinx.coroutines.CoroutineScope;
import scopes.CoroutineScopes;
import device.messages.OutgoingMessage;
import values.NameSetter;

/**
 * Feature with an input channel for values set locally and an output channel for values to send.
 */
public abstract class BaseFeature extends ValueFeature implements NameSetter, CoroutineScope {
    public final FlowUtils channel;
    public final CoroutineScope scope;
    public final EventSender inputChannel;
    public final EventSender outputChannel;

    public BaseFeature(FlowUtils pupChannel, CoroutineScope scope) {
        super();
        Preconditions.checkNotNullParameter(pupChannel, "pupChannel");
        Preconditions.checkNotNullParameter(scope, "scope");
        this.channel = pupChannel;
        this.scope = scope;
        // Both channels are created before the collector launches, so the collector never sees
        // them unset.
        this.inputChannel = (EventSender) CollectionUtils.channel(-1, null, null, 6);
        this.outputChannel = (EventSender) CollectionUtils.channel(-1, null, null, 6);
        // The collector runs in this feature's own scope, so cancelling that scope stops it.
        CoroutineScopes.launch(this, null, 0, new FeatureCollector(this, null), 3);
    }

    @Override
    public final void setValue(Object value) {
        Preconditions.checkNotNullParameter(value, "value");
        // The local state updates before the value is queued, so readers see it at once.
        this.update(value);
        this.inputChannel.send(value);
    }

    @Override
    public final CoroutineContextRef getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    public abstract OutgoingMessage toMessage(Object value);

    public final Object emit(Object value) {
        Preconditions.checkNotNullParameter(value, "value");
        // Returns whatever the channel send returns; the value is not applied to local state here.
        return this.outputChannel.send(value);
    }
}

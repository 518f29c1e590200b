package event;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer used by {@link EventLiveData}: kind 0 publishes the observed value on the owner,
 * any other kind stores the observed value as the owner's callback.
 */
public final class EventObserver implements Observer {

    public final int kind;

    public final EventLiveData owner;

    public EventObserver(EventLiveData eventsLiveData, int kind) {
        this.kind = kind;
        this.owner = eventsLiveData;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                EventLiveData.dispatchValue(this.owner, value);
                return;
            default:
                {
                    EventLiveData liveData = this.owner;
                    // Only kind 1 is registered with callback flows, so this value is expected to
                    // be a callback.
                    Function1 callback = (Function1) value;
                    Intrinsics.checkNotNullParameter(liveData, "this$0");
                    // Replaces any earlier callback; later values passed to i go to this one.
                    liveData.latestValue = callback;
                    return;
                }
        }
    }
}

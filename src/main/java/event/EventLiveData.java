package event;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * Live data fed by two flows: values of the first flow become its value, values of the
 * second flow replace the callback that receives the values passed to {@link #i(Object)}.
 */
public final class EventLiveData extends MediatorLiveData {

    public Function1 latestValue;

    /**
     * The first source sets the value and the second supplies the callback.
     */
    public EventLiveData(Flow values, Flow callbacks) {
        this.addSource(
                FlowLiveDataConversions.asLiveData(values),
                new EventObserver(this, 0));

        this.addSource(
                FlowLiveDataConversions.asLiveData(callbacks),
                new EventObserver(this, 1));
    }

    public static void dispatchValue(EventLiveData owner, Object value) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.publish(value);
    }

    @Override
    public final void setValue(Object value) {
        // While no callback has arrived, values passed here are dropped.
        Function1 callback = this.latestValue;

        if (callback != null) {
            callback.invoke(value);
        }
    }

    // Calls the inherited implementation, bypassing the override above.
    private void publish(Object value) {
        // Needed because this class overrides i to call the callback instead of storing the value.
        super.setValue(value);
    }
}

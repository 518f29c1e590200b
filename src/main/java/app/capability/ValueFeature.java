/*
 * Base for features whose current value starts as null and lives in StateHolder's backing flow,
 * and getValue exposes that value as a read-only StateFlow.
 */
package app.capability;

import flows.FlowUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import flows.MutableFlow;
import holders.StateHolder;
import values.ValueSink;

public abstract class ValueFeature extends StateHolder implements ValueSink {
    /**
     * Initialised after the superclass constructor has finished, so backingFlow already exists
     * when it is wrapped.
     */
    public final StateFlow valueFlow = FlowUtils.toReadOnly((MutableFlow) this.backingFlow);

    public ValueFeature() {
        super(null, 1, null);
    }

    @Override
    public final Flow getValue() {
        return this.valueFlow;
    }
}

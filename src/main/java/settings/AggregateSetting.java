/*
 * Combines a list of settings into one setting backed by a single state flow, and keeps the list
 * in step with that flow. The constructor reads each individual setting's current value, coerces
 * only the first one into the starting state, and launches a collector in the given scope that
 * writes each state of the flow to all individual settings. setValue coerces before storing, so
 * the flow holds only coerced values.
 */
package settings;

import coercion.AggregateSettingKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public final class AggregateSetting implements Setting {
    public final List<Setting> individualSettings;
    public final Function1 coerceIntoRange;
    public final MutableStateFlow aggregateState;

    public AggregateSetting(List<Setting> individualSettings, Mutex context, CoroutineScope scope) {
        // Uses coerceIntoRange from AggregateSettingKt as the default coercion.
        this(individualSettings, context, scope, AggregateSettingKt.coerceIntoRange);
    }

    /**
     * Combines several settings into a single setting.
     * <p>
     * The initial state is derived from the current values of the individual settings and
     * passed through {@code coerceIntoRange}.
     * <p>
     * Every state of the aggregate is written to all individual settings while {@code scope}
     * is active.
     */
    public AggregateSetting(
            List<Setting> individualSettings,
            Mutex context,
            CoroutineScope scope,
            Function1 coerceIntoRange
    ) {

        Intrinsics.checkNotNullParameter(individualSettings, "individualSettings");

        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(coerceIntoRange, "coerceIntoRange");

        this.individualSettings = individualSettings;
        this.coerceIntoRange = coerceIntoRange;
        // An empty settings list makes CollectionsKt.first throw NoSuchElementException below, so
        // the constructor needs at least one setting.
        ArrayList<Object> initialValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(individualSettings, 10));
        Iterator<Setting> iterator = individualSettings.iterator();
        while (iterator.hasNext()) {
            initialValues.add(iterator.next().getValue().getValue());
        }

        MutableStateFlow configFlow = StateFlowKt.MutableStateFlow(coerceIntoRange.invoke(CollectionsKt.first(initialValues)));
        this.aggregateState = (MutableStateFlow) configFlow;

        // A state flow hands its current value to a new collector, so once the scope runs it, the
        // coerced initial value is also written back to every individual setting.
        FlowKt.launchIn(FlowKt.onEach(configFlow, new SettingsSyncCollector(this, null)), scope);
    }

    @Override
    public final StateFlow getValue() {
        return aggregateState;
    }

    @Override
    public final void setValue(Object newValue) {
        aggregateState.setValue(coerceIntoRange.invoke(newValue));
    }
}

/*
 * Builds an AggregateSetting over two StateFlowSettings, with a 0..10 clamp as its coercion and an
 * unconfined dispatcher. Writes the aggregate launches therefore run at once on the calling thread
 * and can be checked without waiting. Each step checks both the aggregate's own state and both
 * parts.
 */
package settings;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.MutexKt;
import org.junit.Test;

/**
 * How an AggregateSetting derives and writes through its parts: it starts from the first part's
 * value passed through its coercion and writes that to every part; each later value (set through
 * the setting, coerced, or straight into its state through a StateAdapter) reaches every part
 * while its scope lives, and no longer once the scope is cancelled; a part changed on its own
 * does not change the aggregate.
 */
public class AggregateSettingRuleTest {

    @Test
    public void derivesFromTheFirstPartAndWritesEveryValueToAllPartsWhileItsScopeLives() {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        MutableStateFlow first = StateFlowKt.MutableStateFlow(12);
        MutableStateFlow second = StateFlowKt.MutableStateFlow(3);
        // The clamp works like this: 12 gives 10, -4 gives 0, and 4, 6 and 8 pass unchanged.
        Function1<Object, Object> intoZeroToTen = v -> Math.max(0, Math.min(10, (Integer) v));
        AggregateSetting aggregate = new AggregateSetting(
                Arrays.asList(new StateFlowSetting(first), new StateFlowSetting(second)),
                MutexKt.Mutex(false), scope, intoZeroToTen);

        // The first part's 12 clamps to 10. Right after construction both parts hold 10, even
        // though the second part started at 3.
        assertEquals(10, aggregate.getValue().getValue());
        assertEquals(10, first.getValue());
        assertEquals(10, second.getValue());

        aggregate.setValue(-4);
        assertEquals(0, aggregate.getValue().getValue());
        assertEquals(0, first.getValue());
        assertEquals(0, second.getValue());

        first.setValue(6);
        assertEquals(0, aggregate.getValue().getValue());

        StateAdapter adapter = new StateAdapter(aggregate);
        adapter.mutableState.setValue(4);
        assertEquals(4, adapter.getState().getValue());
        assertEquals(4, first.getValue());
        assertEquals(4, second.getValue());

        // After cancel, the aggregate still takes 8 into its own state, but both parts keep 4.
        // Writes therefore reach the parts only through the scope.
        CoroutineScopeKt.cancel(scope, null);
        aggregate.setValue(8);
        assertEquals(8, aggregate.getValue().getValue());
        assertEquals(4, first.getValue());
        assertEquals(4, second.getValue());
    }
}

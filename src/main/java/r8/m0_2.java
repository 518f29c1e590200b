/*
 * Static flow helpers: A narrows each emitted list down to the elements whose flag flow is true,
 * and F0 reads an int out of a setting.
 */
package r8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Flow extensions the capture screen calls under their merged short names.
 */
public final class m0_2 {

    private m0_2() {
    }

    /**
     * filterByFlow: for each list the flow emits, keeps the elements whose own Boolean flow
     * (given by predicate) currently holds true, in list order; follows only the latest list.
     */
    public static Flow A(Flow flow, Function1 predicate) {
        // flatMapLatest cancels the inner flow when a new list arrives, so flags belonging to an
        // older list stop counting.
        return FlowKt.flatMapLatest(flow, (items, continuation) -> {
            // Starts from an empty selection and adds each element's flag, pairwise.
            Flow selected = FlowKt.flowOf(Collections.emptyList());
            // For an empty list the result is just the seed flow, which emits one empty list.
            for (Object item : (List) items) {
                Flow flag = (Flow) predicate.invoke(item);
                // combine waits until both sides have emitted, so nothing comes out until every
                // element's flag has emitted at least once. For example, items a and b with flags
                // true and false give [a].
                selected = FlowKt.combine(selected, flag, (kept, keep, cont) -> {
                    if (!((Boolean) keep).booleanValue()) {
                        return kept;
                    }
                    // kept is copied before adding, so lists already emitted downstream are never
                    // changed.
                    List result = new ArrayList((List) kept);
                    result.add(item);
                    return result;
                });
            }
            return selected;
        });
    }

    /**
     * The energy value of a setting as the device's messages carry it (RelativeIntensity's tenths).
     */
    public static int F0(scalars.ScalarValue setting) {
        // For any setting other than a RelativeIntensity, this cast throws ClassCastException.
        return ((app.capability.RelativeIntensity) setting).value10;
    }
}

/*
 * Static helpers that turn flows into what slider controls need: per-value callbacks, LiveData, a
 * position within a list, and a change callback that takes a position. Y and o0 use combine, so
 * they emit only after both inputs have emitted, and then again whenever either input does.
 */
package xf;

import java.util.List;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import config.ConfigSelector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Flow helpers the capture controls call under their merged short names.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * For each value of the flow, the callback that applies setter to that value and its argument:
     * e.g. a flow of ISO controls becomes a flow of "set this control's mode" callbacks.
     */
    public static Flow p0(Flow flow, Function2 setter) {
        // Each emitted function captures the value it was made for, so it still applies setter to
        // that value after newer values arrive.
        return ConfigSelector.mapValue(flow, value -> (Function1) argument -> setter.invoke(value, argument));
    }

    /**
     * The flow as LiveData (androidx.lifecycle's asLiveData).
     */
    public static LiveData U(Flow flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }

    /**
     * A slider's position: the index of the current value in the list of values the slider
     * offers, following both flows.
     */
    public static Flow Y(Flow values, Flow current) {
        // indexOf uses equals and gives -1 when the current value is not in the list. For example,
        // the list [100, 200, 400] with the value 200 gives position 1.
        return FlowKt.combine(values, current, (Function3) (list, value, continuation) -> Integer.valueOf(((List) list).indexOf(value)));
    }

    /**
     * A slider's change callback: takes a position and hands the value at that position of the
     * list on to the latest callback of callbacks.
     */
    public static Flow o0(Flow values, Flow callbacks) {
        // The position is cast to Number and read as an int index into the latest list. For
        // example, the list [100, 200, 400] with position 2 passes 400 to the callback. A position
        // outside the list makes List.get throw.
        return FlowKt.combine(values, callbacks, (Function3) (list, callback, continuation) -> (Function1) position -> ((Function1) callback).invoke(((List) list).get(((Number) position).intValue())));
    }
}

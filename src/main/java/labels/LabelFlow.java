/*
 * Turns a flow of setting values into a flow of their display labels: each collect call collects
 * upstream through a ShutterSource that wraps the downstream collector with the context and kind.
 */
package labels;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import settinglabel.ShutterSource;

/**
 * A flow of the display labels of the upstream setting values; kind picks the setting, as
 * ShutterSource formats it (0 exposure mode, 1 shutter speed, 2 colour temperature, 3 tint,
 * 4 contrast, 5 flash colour temperature, 6 flash power, 7 warmth).
 */
public final class LabelFlow implements Flow {
    public final Flow upstream;
    public final Context context;
    public final int kind;

    public LabelFlow(Flow upstream, Context context, int kind) {
        this.upstream = upstream;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new ShutterSource(collector, this.context, this.kind), continuation);
        // COROUTINE_SUSPENDED must pass through so the caller waits for resumption; any other
        // result means upstream finished, reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}

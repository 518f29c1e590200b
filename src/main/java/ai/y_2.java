/*
 * Adapts a three-argument suspend block to the two-argument form a scope coroutine runs. The
 * collector is fixed at construction, and the scope is supplied on each invoke.
 */
package ai;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of a scoped flow (kotlinx's {@code scopedFlow { block(this, collector) }}): runs the
 * three-argument block with the scope and the collector.
 */
public final class y_2 implements Function2<Object, Continuation, Object> {
    public final Function3 block;
    public final FlowCollector collector;

    public y_2(Function3 block, FlowCollector collector, Continuation continuation) {
        this.block = block;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        // The scope goes first and the collector second, matching block's parameter order; the
        // continuation passed to invoke is the one handed on.
        return this.block.invoke(scope, this.collector, continuation);
    }
}

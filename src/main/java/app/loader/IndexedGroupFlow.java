/*
 * Builds one GroupFlow from the upstream, flash item and kind at construction, and passes every
 * collect to it unchanged.
 */
package app.loader;

import app.coroutine2.FlashItem;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The name controls2.FlashController uses for {@link GroupFlow}: kinds 1 and 2 pick, from each
 * emitted list, the entry of the given flash item by id.
 */
public final class IndexedGroupFlow implements Flow {
    public final GroupFlow flow;

    public IndexedGroupFlow(Flow upstream, FlashItem group, int kind) {
        this.flow = new GroupFlow(upstream, group, kind);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Returns the wrapped collect's result, which may be the coroutine suspension marker.
        return this.flow.collect(collector, continuation);
    }
}

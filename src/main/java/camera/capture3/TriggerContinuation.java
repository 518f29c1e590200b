package camera.capture3;

import app.coroutine.ChainedCollector;

/**
 * Suspended state of ChainedCollector.emit; state holds the value carried across the suspension.
 */
public final class TriggerContinuation extends fh.c_2 {
    public int label;
    public final ChainedCollector owner;
    public Object result;
    public zh.j_2 state;

    public TriggerContinuation(ChainedCollector chainedCollector, dh.e continuation) {
        super(continuation);
        this.owner = chainedCollector;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

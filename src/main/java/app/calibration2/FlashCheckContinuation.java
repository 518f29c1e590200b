/*
 * Resumption frame for SuspendMapper.emit: on resume it stores the result, sets label's sign bit
 * to mark re-entry, then calls emit again passing null and itself.
 */
package app.calibration2;

import flow.SuspendMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlashCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendMapper mapper;

    public FlashCheckContinuation(SuspendMapper mapper, Continuation completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}

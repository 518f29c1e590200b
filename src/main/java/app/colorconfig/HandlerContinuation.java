/*
 * Resumption frame for ResultSource.invoke: invokeSuspend keeps the resumed value in flags, sets
 * the sign bit of result, and calls invoke again with null and this frame.
 */
package app.colorconfig;

import camera.calibration.ResultSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HandlerContinuation extends ContinuationImpl {
    public final ResultSource owner;
    public int result;
    public Object flags;

    @Override
    public final Object invokeSuspend(Object object) {
        this.flags = object;
        this.result |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }

    public HandlerContinuation(ResultSource resultSource, Continuation continuation) {
        super(continuation);
        this.owner = resultSource;
    }
}

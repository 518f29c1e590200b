/*
 * Suspension frame for ResumeDispatcher.b, holding the state label where b paused and the value it
 * is resumed with.
 */
package flow2;

import app.collect.ResumeDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectRunner extends ContinuationImpl {
    public int label;
    public final ResumeDispatcher target;
    public Object result;

    public CollectRunner(ResumeDispatcher resumeDispatcher, Continuation continuation) {
        super(continuation);
        target = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object data;
        result = obj;
        // The top bit of label marks a resume, so b reuses this frame rather than beginning again.
        label = label | 0x80000000;
        data = target.b(null, this);
        return data;
    }
}

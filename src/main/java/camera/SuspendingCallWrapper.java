/*
 * Continuation used when a suspended SuspendMapper call resumes: it stores the resumed result,
 * sets the top bit of label, and calls the owner's invoke again with a null argument and itself.
 */
package camera;

import flow.SuspendMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallWrapper extends ContinuationImpl {
    public int label;
    public final SuspendMapper owner;
    public Object result;

    public SuspendingCallWrapper(SuspendMapper suspendMapper, Continuation continuation) {
        super(continuation);
        this.owner = suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.invoke((Object) null, this);
    }
}

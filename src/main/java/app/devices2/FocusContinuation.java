/*
 * Stores the suspended state of a ShutterSource invoke call. When resumed, it keeps the result,
 * sets the sign bit of label to mark a resumption, and calls invoke again with null and itself.
 */
package app.devices2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sources.ShutterSource;

public final class FocusContinuation extends ContinuationImpl {
    public int label;
    public final ShutterSource owner;

    public FocusContinuation(ShutterSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}

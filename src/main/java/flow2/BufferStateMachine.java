/*
 * Suspension frame for ChainedCollector.b: label records where b paused, collector keeps a flow
 * collector alive across the pause, and result receives the value it is resumed with.
 */
package flow2;

import app.coroutine.ChainedCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class BufferStateMachine extends ContinuationImpl {
    public FlowCollector collector;
    public int label;
    public final ChainedCollector target;
    public Object result;

    public BufferStateMachine(ChainedCollector hashing, Continuation continuation) {
        super(continuation);
        target = hashing;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object data;
        result = obj;
        // Setting the top bit of label tells b that it is being resumed with this frame, so it
        // continues from the saved state instead of starting over.
        label = label | 0x80000000;
        data = target.b(null, this);
        return data;
    }
}

/*
 * Holds the resume state of a suspended SensorSampler.measureAll call, keeping the collections,
 * the iterator and the result across suspension points. When resumed, invokeSuspend stores the
 * value and calls measureAll again with this continuation, so the state machine continues from the
 * step recorded in label.
 */
package app.camera.capture;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public SensorSampler owner;
    public Collection pendingCollection;
    public Collection sourceCollection;
    public Iterator pendingIterator;
    public Object result;
    /**
     * The low bits record which suspension point to resume at; invokeSuspend sets the top bit.
     */
    public int label;
    public final SensorSampler outer;

    public SuspendContinuation(SensorSampler outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.outer.measureAll(null, this);
    }
}

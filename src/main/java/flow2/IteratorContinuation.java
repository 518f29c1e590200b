/*
 * Keeps the locals of MathUtils.iterate (source, collector, current item, iterator and matched
 * flag) alive across a suspension so its loop can continue where it stopped.
 */
package flow2;

import app.prefs.MathUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Object source;
    public Object collector;
    public Object item;
    public Iterator iterator;
    public boolean matched;
    public int label;
    public Object result;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | 0x80000000;
        // With the resume bit set on label, iterate is re-entered with this frame and its saved
        // iterator and flags.
        return MathUtils.iterate(null, null, this);
    }
}

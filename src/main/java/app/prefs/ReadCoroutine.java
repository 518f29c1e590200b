/*
 * Continuation object for a suspending call: it records the value it is resumed with and a label,
 * then re-enters owner.b with itself as the continuation.
 */
package app.prefs;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspending call on {@code owner}.
 */
public final class ReadCoroutine extends ContinuationImpl {

    public Object result;
    public int label;
    public final e0.f_2 owner;

    public ReadCoroutine(final e0.f_2 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit of label is set before re-entering, so it is the only part of the state
        // changed here.
        this.label |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}

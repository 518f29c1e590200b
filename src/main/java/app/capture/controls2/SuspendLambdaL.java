/*
 * Continuation frame for ItemMatcher's suspend invoke. On resume it saves the result, sets the top
 * bit of label, and calls invoke again with itself, so the owner sees a resume instead of a fresh
 * call.
 */
package app.capture.controls2;

import app.loader.ItemMatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaL extends ContinuationImpl {
    public final ItemMatcher owner;
    public int label;
    public Object result;

    public SuspendLambdaL(ItemMatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}

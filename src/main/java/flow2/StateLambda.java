/*
 * Two-argument suspend lambda whose result is its first argument cast to Capability. create binds
 * that argument to a fresh instance, and invokeSuspend returns it after rethrowing a failed resume
 * value; invoke does the same work immediately on a new instance without suspending.
 */
package flow2;

import kotlin.ResultKt;

import model.Capability;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that hands back the state holder it was given.
 */
public final class StateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object holder;

    public StateLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        StateLambda lambda = new StateLambda((Continuation) o2);
        // An argument that is not a Capability fails here with ClassCastException.
        lambda.holder = (Capability) o;
        // Unit is never a failure value, so this check always passes.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return (Capability) lambda.holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateLambda lambda = new StateLambda(continuation);
        lambda.holder = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return (Capability) this.holder;
    }
}

/*
 * A two-argument suspend lambda that returns its first argument as a Capability. The second
 * argument serves only as the continuation. create and invoke each build a fresh instance that
 * holds the value in result, and invokeSuspend returns that stored value.
 */
package app.loader;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import yf.Capability;

import kotlin.Unit;

public final class ChannelValue extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;

  public ChannelValue(Continuation completion) {
    super(2, completion);
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    ChannelValue continuation = new ChannelValue(completion);
    continuation.result = value;
    return continuation;
  }

  /**
   * Runs the body inline rather than through create and resume, so it never suspends and the
   * Capability goes straight back to the caller.
   */
  @Override public final Object invoke(Object value, Object completion) {
    Capability capability = (Capability)value;
    Continuation continuation = (Continuation)completion;
    ChannelValue lambda = new ChannelValue(continuation);
    lambda.result = capability;
    ResultKt.throwOnFailure(Unit.INSTANCE);
    return (Capability)lambda.result;
  }

  /**
   * Rethrows if the resumed result holds a failure, otherwise returns the value that create
   * captured.
   */
  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    return (Capability)this.result;
  }
}

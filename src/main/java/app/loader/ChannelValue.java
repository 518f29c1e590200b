package app.loader;

import dh.Continuation;

import fh.SuspendLambda;

import kh.Function2;

import wh.d0;

import yf.Capability;

import zg.Unit;

public final class ChannelValue extends SuspendLambda implements Function2 {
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
   * Returns the capability value directly after building a fresh lambda, without suspending.
   */
  @Override public final Object invoke(Object value, Object completion) {
    Capability capability = (Capability)value;
    Continuation continuation = (Continuation)completion;
    ChannelValue lambda = new ChannelValue(continuation);
    lambda.result = capability;
    d0.o0(Unit.INSTANCE);
    return (Capability)lambda.result;
  }

  @Override public final Object invokeSuspend(Object result) {
    // Rethrows a failure carried in the result before returning the stored capability.
    d0.o0(result);
    return (Capability)this.result;
  }
}

/*
 * Continuation for SuspendMapper.invoke. It keeps the resumed result and a label, and on resume
 * calls invoke again with a null value and itself.
 */
package app.loader;

import flow.SuspendMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendMapperContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final SuspendMapper owner;

  public SuspendMapperContinuation(SuspendMapper owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of label as a flag before this object is handed back to invoke.
    this.label |= 1 << 31;
    return owner.invoke(null, this);
  }
}

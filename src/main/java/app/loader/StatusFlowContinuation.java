/*
 * Continuation for StatusFlowWrapper.run. It keeps the resumed result and a label, and on resume
 * re-enters run with a null value and itself.
 */
package app.loader;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.devicegroups.StatusFlowWrapper;

public final class StatusFlowContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final StatusFlowWrapper owner;

  public StatusFlowContinuation(StatusFlowWrapper owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of label as a flag before passing this object back to run.
    this.label |= 1 << 31;
    return owner.run(null, this);
  }
}

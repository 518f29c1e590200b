/*
 * Continuation state for ChainedCollector.emit. It keeps the resumed result, a label and the
 * current collector, and on resume it calls emit again with itself.
 */
package app.loader;

import app.coroutine.ChainedCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class DebounceStateMachine extends ContinuationImpl {
  public Object result;
  public int label;
  public FlowCollector current;
  public final ChainedCollector owner;

  public DebounceStateMachine(ChainedCollector owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of label as a flag before this same object is handed back to emit with a
    // null value.
    this.label |= 1 << 31;
    return owner.emit(null, this);
  }
}

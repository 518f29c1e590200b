/*
 * Continuation for ItemMatcher.run. It stores the resumed result and, on resume, calls run again
 * with a null value and itself.
 */
package app.loader;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemMatcherContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ItemMatcher owner;

  public ItemMatcherContinuation(ItemMatcher owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit of label is set as a flag before this object goes back to run.
    this.label |= 1 << 31;
    return owner.run(null, this);
  }
}

/*
 * Holds the suspended state of MappingCollector.emit for white balance: result keeps the resumed
 * value, label the step to continue at, and invokeSuspend calls emit again with this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WhiteBalanceContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MappingCollector whiteBalanceOwner;

  public WhiteBalanceContinuation(MappingCollector whiteBalanceOwner, Continuation continuation) {
    super(continuation);
    this.whiteBalanceOwner = whiteBalanceOwner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.whiteBalanceOwner.emit(null, this);
  }
}

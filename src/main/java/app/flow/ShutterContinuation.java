/*
 * Holds the suspended state of MappingCollector.emit: result keeps the resumed value, label the
 * step to continue at, and invokeSuspend re-enters emit with this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShutterContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MappingCollector shutterOwner;

  public ShutterContinuation(MappingCollector shutterOwner, Continuation continuation) {
    super(continuation);
    this.shutterOwner = shutterOwner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return shutterOwner.emit(null, this);
  }
}

/*
 * Holds the suspended state of IsoSettingsOwner.b: result keeps the resumed value, label the step
 * to continue at, and invokeSuspend re-enters b with this frame.
 */
package app.flow;

import settings.IsoSettingsOwner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IsoContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final IsoSettingsOwner isoOwner;

  public IsoContinuation(IsoSettingsOwner isoOwner, Continuation continuation) {
    super(continuation);
    this.isoOwner = isoOwner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.isoOwner.b(null, this);
  }
}

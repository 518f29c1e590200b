/*
 * Holds the suspended state of FlowStepper.b for the exposure source: result keeps the resumed
 * value, label the step to continue at, and invokeSuspend calls b again with this frame.
 */
package app.flow;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExposureContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final FlowStepper exposureSource;

  public ExposureContinuation(FlowStepper exposureSource, Continuation continuation) {
    super(continuation);
    this.exposureSource = exposureSource;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return exposureSource.b(null, this);
  }
}

/*
 * Holds the suspended state of FlowStepper.b for the power source: result keeps the resumed value,
 * label the step to continue at, and invokeSuspend calls b again.
 */
package app.flow;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PowerContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final FlowStepper powerSource;

  public PowerContinuation(FlowStepper powerSource, Continuation continuation) {
    super(continuation);
    this.powerSource = powerSource;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return powerSource.b(null, this);
  }
}

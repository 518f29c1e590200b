/*
 * Holds the suspended state of FlowStepper.b for the temperature source: result keeps the value
 * the awaited call delivered, label the step to continue at, and invokeSuspend re-enters b.
 */
package app.flow;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TemperatureContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final FlowStepper temperatureSource;

  public TemperatureContinuation(FlowStepper temperatureSource, Continuation continuation) {
    super(continuation);
    this.temperatureSource = temperatureSource;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.temperatureSource.b(null, this);
  }
}

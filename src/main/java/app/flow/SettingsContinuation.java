/*
 * Holds the suspended state of FlowStepper.b for the settings source: result keeps the resumed
 * value, label the step to continue at, and invokeSuspend calls b again with this frame.
 */
package app.flow;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final FlowStepper settingsSource;

  public SettingsContinuation(FlowStepper settingsSource, Continuation continuation) {
    super(continuation);
    this.settingsSource = settingsSource;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return settingsSource.b(null, this);
  }
}

/*
 * Holds the suspended state of CommandFlow.b between suspension points: result keeps the value the
 * awaited call delivered, label the step to resume at, and invokeSuspend re-enters b with this
 * same frame.
 */
package app.colorconfig;

import calibration.CommandFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlashCommandContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final CommandFlow flashCommands;

  public FlashCommandContinuation(CommandFlow flashCommands, Continuation continuation) {
    super(continuation);
    this.flashCommands = flashCommands;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return flashCommands.b(null, this);
  }
}

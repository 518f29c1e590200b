/*
 * Frame for a suspending FlowStepper.b call. A resume records the value in result, sets the sign
 * bit of state and calls b again with a null argument and this frame.
 */
package app.scheduling;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SchedulingContinuationE extends ContinuationImpl {
   public Object result;
   public int state;
   public final FlowStepper stepper;

   public SchedulingContinuationE(FlowStepper stepper, Continuation continuation) {
      super(continuation);
      this.stepper = stepper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.stepper.b(null, this);
   }
}

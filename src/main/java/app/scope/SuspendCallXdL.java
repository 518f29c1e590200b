/*
 * Frame for a suspending FlowStepper.b call in the scope package. A resume stores the value, sets
 * the sign bit of state and calls b again with this frame.
 */
package app.scope;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallXdL extends ContinuationImpl {
   public Object result;
   public int state;
   public final FlowStepper stepper;

   public SuspendCallXdL(FlowStepper stepper, Continuation continuation) {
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

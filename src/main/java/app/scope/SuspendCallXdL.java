package app.scope;

import app.capture.controls3.FlowStepper;

public final class SuspendCallXdL extends fh.c_2 {
   public Object result;
   public int state;
   public final FlowStepper stepper;

   public SuspendCallXdL(FlowStepper stepper, dh.e continuation) {
      super(continuation);
      this.stepper = stepper;
   }

   @Override
   public final Object i(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // The stepper is re-entered with a null value; the saved state drives the resumption.
      return this.stepper.b(null, this);
   }
}

package app.scheduling;

import app.capture.controls3.FlowStepper;

public final class SchedulingContinuationE extends fh.c_2 {
   public Object result;
   public int state;
   public final FlowStepper stepper;

   public SchedulingContinuationE(FlowStepper stepper, dh.e continuation) {
      super(continuation);
      this.stepper = stepper;
   }

   @Override
   public final Object i(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Re-entering the stepper with a null value resumes it from this frame's state.
      return this.stepper.b(null, this);
   }
}

package app.scheduling;

import app.bluetooth2.GattException;

public final class SchedulingContinuationB extends fh.c_2 {
   public int state;
   public ShotScheduler owner;
   public nf.b_2 duration;
   public Object result;
   public final ShotScheduler scheduler;

   public SchedulingContinuationB(ShotScheduler scheduler, dh.e continuation) {
      super(continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object i(Object result) throws SchedulingException, GattException {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Resumes fireShots; the saved duration and owner survive the suspension.
      return ShotScheduler.fireShots(this.scheduler, this);
   }
}

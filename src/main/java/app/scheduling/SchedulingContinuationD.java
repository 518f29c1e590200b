package app.scheduling;

public final class SchedulingContinuationD extends fh.c_2 {
   public Object result;
   public int state;
   public ShotScheduler owner;
   public Object first;
   public Object second;
   public nf.b_2 duration;
   public final ShotScheduler scheduler;

   public SchedulingContinuationD(ShotScheduler scheduler, dh.e continuation) {
      super(continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object i(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // scheduleFlash ignores the null arguments on resumption and uses the values saved in this
      // frame.
      return this.scheduler.scheduleFlash(null, null, null, this);
   }
}

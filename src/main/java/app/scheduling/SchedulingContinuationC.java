package app.scheduling;

public final class SchedulingContinuationC extends fh.c_2 {
   public nf.b_2 duration;
   public Object result;
   public int state;
   public final ShotScheduler scheduler;

   public SchedulingContinuationC(ShotScheduler scheduler, dh.e continuation) {
      super(continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object i(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Re-enters correctOffset with a null value; the duration is kept in this frame.
      return this.scheduler.correctOffset(null, this);
   }
}

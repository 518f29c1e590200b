/*
 * Frame for ShotScheduler.correctOffset. Each resume stores the value, ORs Integer.MIN_VALUE into
 * state and calls correctOffset again with a null first argument and this frame.
 */
package app.scheduling;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SchedulingContinuationC extends ContinuationImpl {
   public timing.Duration duration;
   public Object result;
   public int state;
   public final ShotScheduler scheduler;

   public SchedulingContinuationC(ShotScheduler scheduler, Continuation continuation) {
      super(continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.scheduler.correctOffset(null, this);
   }
}

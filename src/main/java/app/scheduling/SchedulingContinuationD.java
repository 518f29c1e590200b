/*
 * Frame for ShotScheduler.scheduleFlash. On resume it passes three nulls plus this frame, whereas
 * SchedulingFlowCollector's first call passes the real channels, command and timestamp. The first,
 * second and duration fields are left for scheduleFlash to use.
 */
package app.scheduling;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SchedulingContinuationD extends ContinuationImpl {
   public Object result;
   public int state;
   public ShotScheduler owner;
   public Object first;
   public Object second;
   public timing.Duration duration;
   public final ShotScheduler scheduler;

   public SchedulingContinuationD(ShotScheduler scheduler, Continuation continuation) {
      super(continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.scheduler.scheduleFlash(null, null, null, this);
   }
}

/*
 * Frame for the static ShotScheduler.fireShots. A resume saves the value, sets the sign bit of
 * state and calls fireShots with the scheduler and this frame. SchedulingException or
 * GattException from that call propagate to the resumer.
 */
package app.scheduling;

import app.bluetooth2.GattException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SchedulingContinuationB extends ContinuationImpl {
   public int state;
   public ShotScheduler owner;
   public timing.Duration duration;
   public Object result;
   public final ShotScheduler scheduler;

   public SchedulingContinuationB(ShotScheduler scheduler, Continuation continuation) {
      super(continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object invokeSuspend(Object result) throws SchedulingException, GattException {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return ShotScheduler.fireShots(this.scheduler, this);
   }
}

/*
 * Frame for ShotScheduler.syncTiming. This class only writes result and state. The three
 * durations, owner, message and the two value slots are left for syncTiming to use. Each resume
 * re-enters syncTiming with this frame, so a GattException thrown there reaches the resumer.
 */
package app.scheduling;

import app.bluetooth2.GattException;
import message.EncodableMessage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SchedulingContinuation extends ContinuationImpl {
   public timing.Duration timeA;
   public timing.Duration timeB;
   public timing.Duration timeC;
   public Object result;
   public int state;
   public ShotScheduler owner;
   public EncodableMessage message;
   public Object firstValue;
   public Object secondValue;
   public final ShotScheduler scheduler;

   public SchedulingContinuation(ShotScheduler scheduler, Continuation continuation) {
      super(continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object invokeSuspend(Object result) throws GattException {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.scheduler.syncTiming(this);
   }
}

package app.scheduling;

import wh.c0_2;
import wh.d0;

public final class SchedulingCoroutine extends fh.h_2 implements kh.e {
   public Object scope;
   public final ShotScheduler scheduler;

   public SchedulingCoroutine(ShotScheduler scheduler, dh.e continuation) {
      super(2, continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object i(Object result) {
      // Rethrows if the result is a failure, before any child is launched.
      d0.o0(result);
      c0_2 scope = (c0_2)this.scope;
      // Both children launch in the same scope, so the observer starts without waiting for the
      // starter.
      e5.d_2.A(scope, null, 0, new TripleShotStarter(this.scheduler, null), 3);
      return e5.d_2.A(scope, null, 0, new TripleShotObserver(this.scheduler, null), 3);
   }

   @Override
   public final Object z(Object scope, Object continuation) {
      c0_2 coroutineScope = (c0_2)scope;
      dh.e parent = (dh.e)continuation;
      SchedulingCoroutine coroutine = new SchedulingCoroutine(this.scheduler, parent);
      coroutine.scope = coroutineScope;
      // A fresh coroutine is created on every invocation, so the stored scope is never shared
      // between runs.
      return coroutine.i(zg.r_2.a);
   }

   @Override
   public final dh.e c(Object scope, dh.e continuation) {
      SchedulingCoroutine coroutine = new SchedulingCoroutine(this.scheduler, continuation);
      coroutine.scope = scope;
      return coroutine;
   }
}

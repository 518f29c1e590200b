/*
 * Two-argument suspend lambda that receives a CoroutineScope and launches two coroutines there for
 * the same ShotScheduler. TripleShotStarter is launched first, then TripleShotObserver, and the
 * result of the second launch is returned. invoke and create each build a fresh instance to hold
 * the scope, so this object's own scope field is not shared between calls.
 */
package app.scheduling;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import scopes.CoroutineScopes;

public final class SchedulingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final ShotScheduler scheduler;

   public SchedulingCoroutine(ShotScheduler scheduler, Continuation continuation) {
      // Arity 2: the scope argument plus the continuation.
      super(2, continuation);
      this.scheduler = scheduler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure value passed in is rethrown before anything is launched.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      CoroutineScopes.launch(scope, null, 0, new TripleShotStarter(this.scheduler, null), 3);
      return CoroutineScopes.launch(scope, null, 0, new TripleShotObserver(this.scheduler, null), 3);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation parent = (Continuation)continuation;
      SchedulingCoroutine coroutine = new SchedulingCoroutine(this.scheduler, parent);
      coroutine.scope = coroutineScope;
      // Runs the new instance straight away with Unit as the starting value.
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      SchedulingCoroutine coroutine = new SchedulingCoroutine(this.scheduler, continuation);
      // Keeps the scope on the new instance for the later invokeSuspend to cast and use.
      coroutine.scope = scope;
      return coroutine;
   }
}

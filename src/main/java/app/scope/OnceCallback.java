package app.scope;

import kotlin.coroutines.Continuation;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.CoroutineContext;

/**
 * Wraps a continuation and records whether it was ever resumed; the result goes to the delegate
 * unchanged.
 */
public final class OnceCallback implements Continuation {
   public final AtomicBoolean called;
   public final Continuation delegate;

   public OnceCallback(Continuation delegate) {
      this.delegate = delegate;
      this.called = new AtomicBoolean();
   }

   @Override
   public final void resumeWith(Object result) {
      // Set before delegating, so a reader sees the flag even when the delegate throws.
      this.called.set(true);
      this.delegate.resumeWith(result);
   }

   @Override
   public final CoroutineContext getContext() {
      return this.delegate.getContext();
   }
}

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
   /**
    * Resumes the delegate with the value only if nothing has resumed it yet; returns whether this
    * call did.
    */
   public final boolean complete(Object value) {
      if (this.called.compareAndSet(false, true)) {
         this.delegate.resumeWith(value);
         return true;
      }
      return false;
   }
}

package app.scope;

import dh.i_2;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a continuation and records whether it was ever resumed; the result goes to the delegate
 * unchanged.
 */
public final class OnceCallback implements dh.e {
   public final AtomicBoolean called;
   public final dh.e delegate;

   public OnceCallback(dh.e delegate) {
      this.delegate = delegate;
      this.called = new AtomicBoolean();
   }

   @Override
   public final void n(Object result) {
      // Set before delegating, so a reader sees the flag even when the delegate throws.
      this.called.set(true);
      this.delegate.n(result);
   }

   @Override
   public final i_2 h() {
      return this.delegate.h();
   }
}

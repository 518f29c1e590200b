/*
 * Frame for a suspending ChainedCollector.b call. Each resume saves the value, sets the sign bit
 * of state and calls b again with a null argument and this frame as continuation.
 */
package app.scope;

import app.coroutine.ChainedCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallAcJ extends ContinuationImpl {
   public Object result;
   public int state;
   public final ChainedCollector collector;

   public SuspendCallAcJ(ChainedCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.collector.b(null, this);
   }
}

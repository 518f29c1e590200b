/*
 * Frame for a suspending SuspendMapper.b call, matching SuspendCallB3. Each resume saves the value
 * in result, ORs Integer.MIN_VALUE into state and calls b again with this frame.
 */
package app.camera;

import flow.SuspendMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallB3Alt extends ContinuationImpl {
   public Object result;
   public int state;
   public final SuspendMapper mapper;

   public SuspendCallB3Alt(SuspendMapper mapper, Continuation continuation) {
      super(continuation);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.mapper.b(null, this);
   }
}

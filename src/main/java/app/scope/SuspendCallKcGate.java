/*
 * Frame for a suspending SettingsGate.b call. A resume saves the value in result, ORs
 * Integer.MIN_VALUE into state and calls b again with this frame.
 */
package app.scope;

import settings.SettingsGate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallKcGate extends ContinuationImpl {
   public Object result;
   public int state;
   public final SettingsGate gate;

   public SuspendCallKcGate(SettingsGate gate, Continuation continuation) {
      super(continuation);
      this.gate = gate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.gate.b(null, this);
   }
}

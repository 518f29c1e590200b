package app.scope;

import settings.SettingsGate;

public final class SuspendCallKcGate extends fh.c_2 {
   public Object result;
   public int state;
   public final SettingsGate gate;

   public SuspendCallKcGate(SettingsGate gate, dh.e continuation) {
      super(continuation);
      this.gate = gate;
   }

   @Override
   public final Object i(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // The gate is re-entered with a null value; the resumed frame carries the real state.
      return this.gate.b(null, this);
   }
}

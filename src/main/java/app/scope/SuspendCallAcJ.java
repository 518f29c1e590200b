package app.scope;

import app.coroutine.ChainedCollector;

public final class SuspendCallAcJ extends fh.c_2 {
   public Object result;
   public int state;
   public final ChainedCollector collector;

   public SuspendCallAcJ(ChainedCollector collector, dh.e continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object i(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Re-entering the collector with a null value resumes it from the state saved in this frame.
      return this.collector.b(null, this);
   }
}

/*
 * Continuation that resumes a suspended ResumeDispatcher.emit call. On resumption it stores the
 * result, flags label, and calls emit again with a null value and itself.
 */
package app.capture.controls;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ResumeDispatcher owner;

   public EmitContinuation(ResumeDispatcher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the lower 31 bits as they were; label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}

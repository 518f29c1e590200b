/*
 * Suspension frame for ConfigCallback.showPopup, holding the resumed result, a label and saved
 * fields.
 */
package app.onboarding;

import coroutines.Resumable;
import frames.ResumableFrame;

public final class StepContinuation extends ResumableFrame {
   public Object result;
   public int label;
   public final ConfigCallback owner;
   public ConfigCallback flow;
   public ErrorState type;

   public StepContinuation(final ConfigCallback owner, Resumable completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label and leaves the lower bits alone. It then calls showPopup again
      // with a null type and this frame as the continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.showPopup((ErrorState)null, (Resumable)this);
   }
}

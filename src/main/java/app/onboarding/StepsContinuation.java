/*
 * Suspension frame for ConfigCallback.showPopups, holding the resumed result and iteration fields
 * such as items, index, cursor and visited.
 */
package app.onboarding;

import coroutines.Resumable;
import cursors.StepCursor;
import frames.ResumableFrame;

public final class StepsContinuation extends ResumableFrame {
   public final ConfigCallback owner;
   public Object[] items;
   public ConfigCallback flow;
   public Object result;
   public int label;
   public int index;
   public int mask;
   public StepCursor cursor;
   public boolean visited;

   public StepsContinuation(final ConfigCallback owner, Resumable completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of mask, then calls showPopups again with null items, false and this
      // frame as the continuation.
      this.mask |= Integer.MIN_VALUE;
      return this.owner.showPopups((ErrorState[])null, false, (Resumable)this);
   }
}

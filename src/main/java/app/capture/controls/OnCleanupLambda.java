/*
 * No-argument function that runs the onCleanup callback an ActionViewModel holds at the moment of
 * the call, then returns Unit. kind 0 skips an unset callback. Any other kind invokes it directly,
 * so onCleanup must be set first or a NullPointerException results.
 */
package app.capture.controls;

import app.actions.ActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnCleanupLambda extends Lambda implements Function0 {
   public final ActionViewModel viewModel;
   public final int kind;

   public OnCleanupLambda(ActionViewModel viewModel, int kind) {
      super(0);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   public final void dispatch() {
      Function0 cleanup;
      switch(this.kind) {
         case 0:
            cleanup = this.viewModel.onCleanup;
            if (cleanup != null) {
               cleanup.invoke();
            }
            break;
         default:
            cleanup = this.viewModel.onCleanup;
            cleanup.invoke();
      }

   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            this.dispatch();
            return Unit.INSTANCE;
         default:
            this.dispatch();
            return Unit.INSTANCE;
      }
   }
}

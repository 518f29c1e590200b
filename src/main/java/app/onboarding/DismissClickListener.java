/*
 * Click listener that runs the supplied close action on every click, whatever its kind.
 */
package app.onboarding;

import android.view.View;

import checks.Preconditions;
import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {
   public final Function0 close;
   public final int kind;

   public DismissClickListener(Function0 close, int kind) {
      this.kind = kind;
      this.close = close;
   }

   @Override
   public final void onClick(View view) {
      // Kinds 0 and 1 first check that close is non-null and fail with a message naming it; other
      // kinds invoke it directly. OnboardingPageView's button uses kind 1.
      switch(this.kind) {
      case 0:
         Function0 closeAction = this.close;
         Preconditions.checkNotNullParameter(closeAction, "$close");
         closeAction.invoke();
         break;
      case 1:
         Function0 buttonAction = this.close;
         Preconditions.checkNotNullParameter(buttonAction, "$close");
         buttonAction.invoke();
         break;
      default:
         this.close.invoke();
      }

   }
}

/*
 * Click listener with five shared instances, told apart by kind. Only kinds 2 and 3, CAPTURE_TAP
 * and SECOND_CAPTURE_TAP, do anything: they read CaptureFragment.CLASS_MARKER. Kinds 0, 1 and 4
 * return at once; OnboardingPageView attaches CONTENT_TAP to consume taps on its root.
 */
package app.onboarding;

import android.view.View;

import com.renrirel.capture.ui.fragments.CaptureFragment;

public final class PageClickListener implements View.OnClickListener {
   public final int kind;
   public static final PageClickListener DEFAULT_CLICK = new PageClickListener(0);
   public static final PageClickListener CONTENT_TAP = new PageClickListener(1);
   public static final PageClickListener CAPTURE_TAP = new PageClickListener(2);
   public static final PageClickListener SECOND_CAPTURE_TAP = new PageClickListener(3);
   public static final PageClickListener LAST_TAP = new PageClickListener(4);

   public PageClickListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
      case 2: {
         // Reading the field only makes sure CaptureFragment is initialized.
         int init = CaptureFragment.CLASS_MARKER;
         return;
      }
      case 3: {
         int init = CaptureFragment.CLASS_MARKER;
         return;
      }
      default:
         return;
      }
   }
}

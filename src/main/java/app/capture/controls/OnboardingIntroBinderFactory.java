/*
 * Inflates R.layout.fragment_onboarding_intro into an OnboardingButtonBinding, as a three-argument
 * function object with one shared INSTANCE. Seven views are checked in a fixed order, with each ID
 * recorded in missingId first. Only the root and btn_start go into the binding. The first missing
 * view ends the chain in a NullPointerException naming its resource.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrirel.capture.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import onboarding.OnboardingButtonBinding;
import util.Utils;

public final class OnboardingIntroBinderFactory extends FunctionReferenceImpl implements Function3 {
   public static final OnboardingIntroBinderFactory INSTANCE = new OnboardingIntroBinderFactory();

   public OnboardingIntroBinderFactory() {
      super(3, OnboardingButtonBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/onboarding/databinding/FragmentOnboardingIntroBinding;", 0);
   }

   // Binds every required view; a missing one is reported by its resource name.
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      LayoutInflater inflater = (LayoutInflater) p1;
      ViewGroup parent = (ViewGroup) p2;
      boolean attachToParent = (Boolean) p3;
      Utils.checkNotNullParameter(inflater, "p0");
      // With false, inflate returns the inflated root itself while parent supplies layout
      // parameters. parent must be non-null when attachToParent is true.
      View view = inflater.inflate(R.layout.fragment_onboarding_intro, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // Example: if background and btn_start exist but content_top does not, missingId is
      // R.id.content_top when the chain falls through to the throw.
      int missingId = R.id.background;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.background) != null) {
         missingId = R.id.btn_start;
         Button btnStart = (Button) ViewBindings.findChildViewById(view, R.id.btn_start);
         if (btnStart != null) {
            missingId = R.id.content_top;
            if (ViewBindings.findChildViewById(view, R.id.content_top) != null) {
               missingId = R.id.logo;
               if ((ImageView) ViewBindings.findChildViewById(view, R.id.logo) != null) {
                  missingId = R.id.scrim;
                  if (ViewBindings.findChildViewById(view, R.id.scrim) != null) {
                     missingId = R.id.subtitle;
                     if ((TextView) ViewBindings.findChildViewById(view, R.id.subtitle) != null) {
                        missingId = R.id.title;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                           // The root is cast to ConstraintLayout, so a different root type throws
                           // ClassCastException rather than the missing-view error.
                           return new OnboardingButtonBinding((ConstraintLayout) view, btnStart);
                        }
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}

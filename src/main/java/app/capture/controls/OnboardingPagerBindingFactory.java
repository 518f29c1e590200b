/*
 * Inflates the onboarding pager layout and wraps it in an OnboardingIndicatorBinding, as a
 * three-argument function of inflater, parent and attach flag. The layout is always inflated
 * unattached and added to the parent only when the flag is true. Each required child is then
 * looked up in a fixed order, and the first absent one aborts with an exception naming its
 * resource.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.renrirel.capture.R;
import onboarding.OnboardingIndicatorBinding;
import com.renrirel.capture.onboarding.view.ViewPagerIndicator;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import lambdas.ViewBindings;
import checks.Preconditions;

public final class OnboardingPagerBindingFactory extends FunctionReferenceImpl implements Function3 {
   public static final OnboardingPagerBindingFactory INSTANCE = new OnboardingPagerBindingFactory();

   public OnboardingPagerBindingFactory() {
      // Describes the referenced inflate function: three parameters, its owner class, its name and
      // its JVM signature.
      super(3, OnboardingIndicatorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/onboarding/databinding/FragmentOnboardingPagerBinding;", 0);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = (Boolean)attachArg;
      Preconditions.checkParameter(inflater, "p0");
      // Inflating with attach false still lets the parent supply layout params; a true flag then
      // needs a non-null parent for addView.
      View root = inflater.inflate(R.layout.fragment_onboarding_pager, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // id tracks the current lookup: skip button, content guideline, indicator, then pager. The
      // guideline is checked but not kept in the binding.
      int id = R.id.btn_skip;
      Button skipButton = (Button)ViewBindings.findView(root, R.id.btn_skip);
      if (skipButton != null) {
         id = R.id.contentGuideline;
         if ((Guideline)ViewBindings.findView(root, R.id.contentGuideline) != null) {
            id = R.id.indicator;
            ViewPagerIndicator indicator = (ViewPagerIndicator)ViewBindings.findView(root, R.id.indicator);
            if (indicator != null) {
               id = R.id.pager;
               ViewPager2 pager = (ViewPager2)ViewBindings.findView(root, R.id.pager);
               if (pager != null) {
                  return new OnboardingIndicatorBinding((ConstraintLayout)root, skipButton, indicator, pager);
               }
            }
         }
      }

      String name = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }
}

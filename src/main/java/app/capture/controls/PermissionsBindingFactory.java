/*
 * Inflates the permissions layout and wraps it in an OnboardingFooterBinding, as a three-argument
 * function of inflater, parent and attach flag. The ble, camera and location children are each
 * bound as a nested PlacementPageBinding as soon as they are found, while line and title are only
 * checked for presence. Lookups run in a fixed order, and the first absent view aborts with a
 * NullPointerException naming its resource.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrirel.capture.R;
import onboarding.OnboardingFooterBinding;
import onboarding.PlacementPageBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import lambdas.ViewBindings;
import checks.Preconditions;

public final class PermissionsBindingFactory extends FunctionReferenceImpl implements Function3 {
   public static final PermissionsBindingFactory INSTANCE = new PermissionsBindingFactory();

   public PermissionsBindingFactory() {
      super(3, OnboardingFooterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/onboarding/databinding/FragmentPermissionsBinding;", 0);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = (Boolean)attachArg;
      Preconditions.checkParameter(inflater, "p0");
      // Inflated unattached so the parent can still supply layout params; a true flag needs a
      // non-null parent for addView.
      View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // id is updated before each lookup so the error names the view that failed: ble, camera,
      // line, location, startBtn, then title. For example, if only location is absent, the message
      // names location.
      int id = R.id.ble;
      View child = ViewBindings.findView(root, R.id.ble);
      if (child != null) {
         PlacementPageBinding ble = PlacementPageBinding.bind(child);
         id = R.id.camera;
         child = ViewBindings.findView(root, R.id.camera);
         if (child != null) {
            PlacementPageBinding camera = PlacementPageBinding.bind(child);
            id = R.id.line;
            if (ViewBindings.findView(root, R.id.line) != null) {
               id = R.id.location;
               child = ViewBindings.findView(root, R.id.location);
               if (child != null) {
                  PlacementPageBinding location = PlacementPageBinding.bind(child);
                  id = R.id.startBtn;
                  Button startButton = (Button)ViewBindings.findView(root, R.id.startBtn);
                  if (startButton != null) {
                     id = R.id.title;
                     if ((TextView)ViewBindings.findView(root, R.id.title) != null) {
                        return new OnboardingFooterBinding((ConstraintLayout)root, ble, camera, location, startButton);
                     }
                  }
               }
            }
         }
      }

      String name = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }
}

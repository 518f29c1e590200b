/*
 * Inflates the app settings layout and wraps its root, close button and settings RecyclerView in a
 * ListButtonBinding, as a three-argument function of inflater, parent and attach flag. It looks up
 * the close button, line, logo and settings list in that order. Line and logo are only checked for
 * presence, and the first absent view aborts with a NullPointerException naming its resource.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrirel.capture.R;
import app.ui.binding.ListButtonBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import lambdas.ViewBindings;
import checks.Preconditions;

public final class SettingsBindingFactory extends FunctionReferenceImpl implements Function3 {
   public static final SettingsBindingFactory INSTANCE = new SettingsBindingFactory();

   public SettingsBindingFactory() {
      super(3, ListButtonBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentAppSettingsBinding;", 0);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = (Boolean)attachArg;
      Preconditions.checkParameter(inflater, "p0");
      // Inflated unattached so the parent can supply layout params; with a true flag the parent
      // must be non-null for addView.
      View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      int id = R.id.btnClose;
      Button closeButton = (Button)ViewBindings.findView(root, R.id.btnClose);
      if (closeButton != null) {
         id = R.id.line;
         if (ViewBindings.findView(root, R.id.line) != null) {
            id = R.id.logo;
            if ((ImageView)ViewBindings.findView(root, R.id.logo) != null) {
               id = R.id.settings;
               RecyclerView settings = (RecyclerView)ViewBindings.findView(root, R.id.settings);
               if (settings != null) {
                  // The root cast requires the layout's top view to be a ConstraintLayout.
                  return new ListButtonBinding((ConstraintLayout)root, closeButton, settings);
               }
            }
         }
      }

      String name = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }
}

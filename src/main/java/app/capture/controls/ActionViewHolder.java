/*
 * Binds a NoLightAction control item to a row with an icon, a title and a middle guideline inside
 * a ConstraintLayout. The static bindView runs before the superclass constructor and checks each
 * required child in turn. bindItem then shows the item's icon and title resources and hands the
 * root, the owner and the LiveData to MathUtils.bindClick.
 */
package app.capture.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renrirel.capture.R;
import app.ui.binding.HintBinding;

import app.prefs.MathUtils;
import lambdas.ViewBindings;
import ui.control.ControlItem;
import ui.control.NoLightAction;
import checks.Preconditions;
import androidx.viewbinding.ViewBinding;

public final class ActionViewHolder extends BaseSettingBinder {
   public ActionViewHolder(LifecycleOwner owner, View view) {
      super(owner, bindView(view));
   }

   private static HintBinding bindView(View view) {
      Preconditions.checkParameter(view, "view");
      // id always holds the view being looked up, so when a lookup fails the exception names that
      // view; for example, an absent title yields the actionTitle resource name.
      int id = R.id.actionIcon;
      ImageView icon = (ImageView)ViewBindings.findView(view, R.id.actionIcon);
      if (icon != null) {
         id = R.id.actionTitle;
         TextView label = (TextView)ViewBindings.findView(view, R.id.actionTitle);
         if (label != null) {
            id = R.id.middle;
            // The guideline is only checked for presence; the binding keeps just the root, icon
            // and label.
            if ((Guideline)ViewBindings.findView(view, R.id.middle) != null) {
               return new HintBinding((ConstraintLayout)view, icon, label);
            }
         }
      }

      String name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }

   @Override
   public final void bindItem(ViewBinding binding, ControlItem item, LiveData lifecycle, LifecycleOwner owner) {
      HintBinding hintBinding = (HintBinding)binding;
      NoLightAction action = (NoLightAction)item;
      Preconditions.checkParameter(hintBinding, "<this>");
      Preconditions.checkParameter(action, "item");
      hintBinding.icon.setImageResource(action.iconRes);
      hintBinding.label.setText(action.titleRes);
      ConstraintLayout root = hintBinding.root;
      Preconditions.checkValue(root, "root");
      MathUtils.bindClick(root, owner, lifecycle);
   }
}

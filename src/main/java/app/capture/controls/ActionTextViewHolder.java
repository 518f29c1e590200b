/*
 * Binds an ActionItem to a row whose root is a ConstraintLayout holding one TextView with id
 * action. The constructor builds the view binding first and fails at once if that TextView is
 * absent. bind later fills it with the item's text and start icon, and puts a click listener on
 * the whole row.
 */
package app.capture.controls;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.renrirel.capture.R;
import app.ui.binding.TextLayoutBinding;

import app.actions.ActionItem;
import lambdas.ViewBindings;
import listeners.ViewModelClickListener;
import picker.BaseBindingViewHolder;
import checks.Preconditions;
import androidx.viewbinding.ViewBinding;

public final class ActionTextViewHolder extends BaseBindingViewHolder {
   public static final int initialValue;

   static {
      initialValue = 0;
   }

   public ActionTextViewHolder(LifecycleOwner owner, View view) {
      super(owner, bindView(view));
   }

   /**
    * Throws NullPointerException naming the absent id rather than returning a partial binding; the
    * root view must itself be a ConstraintLayout or the cast fails.
    */
   private static TextLayoutBinding bindView(View view) {
      Preconditions.checkParameter(view, "view");
      TextView actionView = (TextView)ViewBindings.findView(view, R.id.action);
      if (actionView == null) {
         String name = view.getResources().getResourceName(R.id.action);
         throw new NullPointerException("Missing required view with ID: ".concat(name));
      } else {
         return new TextLayoutBinding((ConstraintLayout)view, actionView);
      }
   }

   @Override
   public final void bind(ViewBinding binding, Object item, LifecycleOwner owner) {
      TextLayoutBinding textBinding = (TextLayoutBinding)binding;
      ActionItem actionItem = (ActionItem)item;
      Preconditions.checkParameter(textBinding, "<this>");
      Preconditions.checkParameter(actionItem, "item");
      textBinding.label.setText(actionItem.textRes);
      TextView actionView = textBinding.label;
      Preconditions.checkValue(actionView, "action");
      // Only the start-side drawable is set; passing 0 for the other three positions leaves them
      // without a drawable.
      actionView.setCompoundDrawablesRelativeWithIntrinsicBounds(actionItem.icon, 0, 0, 0);
      textBinding.root.setOnClickListener(new ViewModelClickListener(actionItem, 3));
   }
}

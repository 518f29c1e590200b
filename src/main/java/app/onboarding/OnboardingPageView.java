/*
 * Builds the standard onboarding page. It inflates a layout under the page's theme overlay, fills
 * in the title and a fixed button label, and adds one row per item. The button runs the close
 * action, while the root gets a listener that does nothing. If the button, content container or
 * title is missing, a NullPointerException names the first missing id.
 */
package app.onboarding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.ColorInterpolator;

import androidx.viewbinding.ViewBindings;

import checks.Preconditions;

import com.renrirel.capture.R;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.core.widget.TextViewCompat;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class OnboardingPageView implements OnboardingContentFactory {
   public final int styleRes;
   public final int titleRes;
   public final int buttonTextRes;
   /**
    * Every element must be an OnboardingItem, since createView casts each row to that type.
    */
   public final List rows;

   public OnboardingPageView(int styleRes, int titleRes, List rows) {
      this.styleRes = styleRes;
      this.titleRes = titleRes;
      this.rows = rows;
      this.buttonTextRes = R.string.onboarding_btn_try_it;
   }

   @Override
   public View createView(Context context, final Function0 close) {
      // Inflating through this wrapper applies styleRes to every view, rows included, so the tint
      // attribute is later resolved against the overlay.
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, this.styleRes);
      LayoutInflater inflater = LayoutInflater.from(themedContext);
      View root = inflater.inflate(R.layout.onboarding_regular_content, (ViewGroup)null, false);
      // Tracks the lookup in progress, in the order btnOk, content, title; whichever is null when
      // checked ends up in the exception message.
      int missingId = R.id.btnOk;
      Button button = (Button)ViewBindings.findChildViewById(root, R.id.btnOk);
      if (button != null) {
         missingId = R.id.content;
         LinearLayout content = (LinearLayout)ViewBindings.findChildViewById(root, R.id.content);
         if (content != null) {
            missingId = R.id.title;
            TextView title = (TextView)ViewBindings.findChildViewById(root, R.id.title);
            if (title != null) {
               // The layout's root element must be a ConstraintLayout.
               ConstraintLayout layout = (ConstraintLayout)root;
               title.setText(this.titleRes);
               button.setText(this.buttonTextRes);
               button.setOnClickListener(new DismissClickListener(close, 1));
               // Setting a listener makes the root clickable, so taps on empty page area are
               // consumed; CONTENT_TAP is kind 1, which does nothing on click.
               layout.setOnClickListener(PageClickListener.CONTENT_TAP);
               Iterable rowList = (Iterable)this.rows;
               Iterator iterator = rowList.iterator();

               while(iterator.hasNext()) {
                  ContentRow row = (ContentRow)iterator.next();
                  OnboardingItem item = (OnboardingItem)row;
                  // Inflating with content as parent but attachToRoot false gives the row that
                  // container's layout params. The row is then added explicitly, which keeps the
                  // items in order.
                  View rowView = inflater.inflate(R.layout.onboarding_content_simple_row, content, false);
                  content.addView(rowView);
                  Objects.requireNonNull(rowView, "rootView");
                  TextView rowText = (TextView)rowView;
                  // Puts the icon on the start side, which is the left in left-to-right layouts,
                  // at its intrinsic size.
                  rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                  rowText.setText(item.textRes);
                  Number tint = item.tintColor;
                  if (tint != null) {
                     tint.intValue();
                     Resources.Theme theme = content.getContext().getTheme();
                     Preconditions.checkNotNullExpressionValue(theme, "parent.context.theme");
                     // Resolves the attribute to a single colour and applies it to the row's
                     // drawables in every state.
                     TextViewCompat.setCompoundDrawableTintList(rowText, ColorStateList.valueOf(ColorInterpolator.resolveThemeColor(theme, item.tintColor)));
                  }
               }

               return (View)layout;
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}

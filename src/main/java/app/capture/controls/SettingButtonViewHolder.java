/*
 * Binds one button row in a settings list. The constructor builds a LayoutButtonBinding from the
 * row view before the base class receives it. For each item, the button's text, enabled state and
 * item state are then tied to observable sources scoped to the given lifecycle owner.
 */
package app.capture.controls;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import checks.Preconditions;
import com.renrirel.capture.R;
import app.ui.binding.LayoutButtonBinding;
import app.ui.SettingBase;
import settings.SettingItem;
import tasks.ComposeState;
import app.prefs.MathUtils;

public final class SettingButtonViewHolder extends BaseSettingBinder {
    /**
     * The view-type number used for this row.
     */
    public static final int viewType = 0;

    public SettingButtonViewHolder(androidx.lifecycle.LifecycleOwner lifecycleOwner, View view) {
        super(lifecycleOwner, bindingOf(view));
    }

    // Builds the binding before the super constructor runs; a missing button fails fast.
    private static LayoutButtonBinding bindingOf(View view) {
        Preconditions.checkParameterIsNotNull(view, "view");
        Button settingBtn = (Button) ViewBindings.findChildViewById(view, R.id.settingBtn);
        if (settingBtn != null) {
            return new LayoutButtonBinding((ConstraintLayout) view, settingBtn);
        } else {
            String resourceName = view.getResources().getResourceName(R.id.settingBtn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void bindItem(ViewBinding binding, SettingItem item, androidx.lifecycle.LiveData viewLifecycleOwner, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        LayoutButtonBinding onViewBound = (LayoutButtonBinding) binding;
        SettingBase setting = (SettingBase) item;
        Preconditions.checkParameterIsNotNull(onViewBound, "<this>");
        Preconditions.checkParameterIsNotNull(setting, "item");
        Button button = onViewBound.settingBtn;
        Preconditions.checkExpressionValueIsNotNull(button, "settingBtn");
        // The setting's text is turned into an observable by toFlow before it is bound to the
        // button.
        Preconditions.bindFlow(button, lifecycleOwner, ComposeState.toFlow(setting.text));
        Button button1 = onViewBound.settingBtn;
        Preconditions.checkExpressionValueIsNotNull(button1, "settingBtn");
        MathUtils.bindState(button1, lifecycleOwner, viewLifecycleOwner);
        // The setting's state is observed for as long as lifecycleOwner lives, with the whole
        // binding passed to the observer.
        ComposeState.toFlow(setting.state).observe(lifecycleOwner, new androidx.lifecycle.n_2(onViewBound, 2));
    }
}

/*
 * Binds a SettingWidgetItem to a settings row that holds one SettingStateImageView. The
 * constructor builds the SettingBinding from the row view before the base holder receives it.
 * bindItem, called from BaseSettingBinder.bind, sets the icon image, hands the root and state
 * LiveData to MathUtils.bindClick, and observes the item's valueFlow as LiveData with the given
 * owner.
 */
package app.capture.controls;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.n_2;
import androidx.lifecycle.LiveData;

import app.ui.binding.SettingBinding;
import androidx.viewbinding.ViewBinding;
import com.renrirel.capture.R;
import com.renrirel.capture.ui.view.SettingStateImageView;
import conversions.LiveDataConverter;
import androidx.viewbinding.ViewBindings;
import ui.control.ControlItem;
import app.prefs.MathUtils;
import ui.control.SettingWidgetItem;
import util.Utils;

public final class SettingStateBinder extends BaseSettingBinder {
    public static final int VIEW_TYPE = 0;

    public SettingStateBinder(LifecycleOwner owner, View view) {
        super(owner, createBinding(view));
    }

    /**
     * Requires a ConstraintLayout root with a settingIcon child. A missing child throws
     * NullPointerException naming R.id.settingIcon, and another root type throws
     * ClassCastException.
     */
    private static SettingBinding createBinding(View view) {
        Utils.checkNotNullParameter(view, "view");
        SettingStateImageView settingStateImageView = (SettingStateImageView) ViewBindings.findChildViewById(view, R.id.settingIcon);
        if (settingStateImageView != null) {
            return new SettingBinding((ConstraintLayout) view, settingStateImageView);
        }
        String resourceName = view.getResources().getResourceName(R.id.settingIcon);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding holder, ControlItem item, LiveData state, LifecycleOwner owner) {
        SettingBinding binding = (SettingBinding) holder;
        // item must be a SettingWidgetItem; BaseSettingBinder.bind passes stateId.settings here.
        SettingWidgetItem widgetItem = (SettingWidgetItem) item;
        Utils.checkNotNullParameter(binding, "<this>");
        Utils.checkNotNullParameter(widgetItem, "item");
        SettingStateImageView settingIcon = binding.icon;
        // The icon is the item's drawable; its state follows the item's value flow.
        SettingWidgetItem stateItem = widgetItem;
        settingIcon.setSettingImage(stateItem.labelRes);
        ConstraintLayout root = binding.root;
        Utils.checkNotNullValue(root, "root");
        // state is the LiveData that BaseSettingBinder.bind built from the item's flow.
        MathUtils.bindClick(root, owner, state);
        // A new observer is added with the given owner on each bind.
        LiveDataConverter.asLiveData(stateItem.valueFlow).observe(owner, new n_2(binding, 5));
    }
}

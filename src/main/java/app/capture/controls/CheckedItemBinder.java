/*
 * Binds one SingleFlashState to a checkable row. It installs a root click listener, binds the
 * label text and the icon's light state to the item's data under the owner's lifecycle, sets the
 * root's selected flag, and animates the row's visibility from isStateOn.
 */
package app.capture.controls;

import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import picker.BaseBindingViewHolder;

import app.capture.controls2.SingleFlashState;
import app.ui.binding.CheckableLayoutBinding;
import androidx.viewbinding.ViewBinding;
import com.renrirel.capture.ui.view.CheckableImageView;
import extensions.UiExtensions;
import listeners.ItemClickListener;
import util.Utils;
import views.AnimUtil;

public class CheckedItemBinder extends BaseBindingViewHolder {
    public static final int VIEW_TYPE = 0;

    public CheckedItemBinder(LifecycleOwner owner, CheckableLayoutBinding binding) {
        super(owner, binding);
    }

    @Override
    public final void bind(ViewBinding holder, Object item, LifecycleOwner owner) {
        CheckableLayoutBinding binding = (CheckableLayoutBinding) holder;
        SingleFlashState flashState = (SingleFlashState) item;
        Utils.checkNotNullParameter(binding, "<this>");
        Utils.checkNotNullParameter(flashState, "item");
        // The listener is built from the item and the value 11. Each bind replaces the listener a
        // reused row had.
        binding.root.setOnClickListener(new ItemClickListener(flashState, 11));
        CheckedTextView checkedTextView = binding.checkedLabel;
        Utils.checkNotNullValue(checkedTextView, "title");
        Utils.bindText(checkedTextView, owner, flashState.state);
        // isActive is read once at bind time, unlike the label, visibility and light state, which
        // are passed along with the owner.
        binding.root.setSelected(flashState.isActive);
        ConstraintLayout root = binding.root;
        Utils.checkNotNullValue(root, "root");
        AnimUtil.animateVisibility(root, owner, flashState.isStateOn);
        CheckableImageView checkableImageView = binding.checkableIcon;
        Utils.checkNotNullValue(checkableImageView, "lightIcon");
        UiExtensions.bindLightState(checkableImageView, owner, flashState.lightState);
    }
}

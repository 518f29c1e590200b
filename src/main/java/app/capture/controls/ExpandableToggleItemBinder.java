/*
 * Binds a GroupSection to an expandable row and keeps the section's expanded flag in the expanded
 * field. Two static helpers set a view's visibility, layout and alpha from a target Rect. bind
 * sets the click listener, selection, animated row visibility, icon light state, and whether the
 * light icon and the title show. It also sets the expand icon's image and rotation.
 */
package app.capture.controls;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import picker.BaseBindingViewHolder;
import androidx.recyclerview.widget.d_2;

import app.capture.controls2.GroupSection;
import app.ui.binding.ExpandableToggleBinding;
import androidx.viewbinding.ViewBinding;
import com.renrirel.capture.ui.view.CheckableImageView;
import extensions.UiExtensions;
import listeners.ItemClickListener;
import util.Utils;
import views.AnimUtil;

public class ExpandableToggleItemBinder extends BaseBindingViewHolder implements d_2 {
    public static final int VIEW_TYPE = 0;
    /**
     * Holds the expanded flag of the most recently bound section.
     */
    public boolean expanded;

    // Shows and lays out a view that becomes visible, or hides one that is being hidden.
    public static final void restoreLayout(ExpandableToggleItemBinder binder, View view, boolean show, boolean shown, Rect rect) {
        // Only a change acts. show with !shown makes the view visible and lays it out at rect, and
        // !show with shown sets alpha to 0. Equal flags do nothing.
        if (show && !shown) {
            AnimUtil.setVisible(view, true);
            view.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
        if (!show && shown) {
            view.setAlpha(0.0f);
        }
    }

    /**
     * Unlike restoreLayout, this always applies visible, lays out at layoutRect and sets alpha
     * back to 1, undoing an alpha of 0 set there.
     */
    public static final void showLayout(ExpandableToggleItemBinder binder, View view, boolean visible, Rect layoutRect) {
        AnimUtil.setVisible(view, visible);
        view.layout(layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom);
        view.setAlpha(1.0f);
    }

    public ExpandableToggleItemBinder(LifecycleOwner owner, ExpandableToggleBinding binding) {
        super(owner, binding);
    }

    @Override
    public final void bind(ViewBinding holder, Object item, LifecycleOwner owner) {
        ExpandableToggleBinding binding = (ExpandableToggleBinding) holder;
        GroupSection groupSection = (GroupSection) item;
        Utils.checkNotNullParameter(binding, "<this>");
        Utils.checkNotNullParameter(groupSection, "item");
        binding.root.setOnClickListener(new ItemClickListener(groupSection, 9));
        binding.root.setSelected(groupSection.selected);
        ConstraintLayout root = binding.root;
        Utils.checkNotNullValue(root, "root");
        AnimUtil.animateVisibility(root, owner, groupSection.visibility);
        CheckableImageView lightIcon = binding.lightIcon;
        Utils.checkNotNullValue(lightIcon, "lightIcon");
        UiExtensions.bindLightState(lightIcon, owner, groupSection.state);
        // The same lightIcon is first bound to the state and then has its visibility set, so
        // lightIconVisible decides whether the bound icon shows at all.
        CheckableImageView checkableImageView = binding.lightIcon;
        Utils.checkNotNullValue(checkableImageView, "lightIcon");
        AnimUtil.setVisible(checkableImageView, groupSection.lightIconVisible);
        TextView textView = binding.title;
        Utils.checkNotNullValue(textView, "title");
        AnimUtil.setVisible(textView, groupSection.titleVisible);
        this.expanded = groupSection.expanded;
        binding.icon.setImageResource(groupSection.expandIconRes);
        // Expanded turns the icon by -180 degrees and collapsed sets 0. Setting it on every bind
        // keeps a reused row from holding an old rotation.
        binding.icon.setRotation(groupSection.expanded ? -180.0f : 0.0f);
    }
}

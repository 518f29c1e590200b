/*
 * Records the state of an expandable list item at one moment: whether it is expanded, the arrow's
 * rotation and left edge, whether the title and light icon are visible, and the bounds of both. As
 * an ItemHolderInfo, it is the record a RecyclerView item animator takes of a holder. setFrom
 * fills it from an ExpandableToggleItemBinder, and the end-of-animation listener later reads its
 * visibility flags.
 */
package app.capture.controls;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ExpandableBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeTransition extends androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo {
    /**
     * Bounds are copied into these reused Rect objects with set rather than shared with the views,
     * so a snapshot keeps its values after the views move.
     */
    public final Rect lightIconBounds = new Rect(0, 0, 0, 0);
    public float rotation;
    public final Rect titleBounds = new Rect(0, 0, 0, 0);

    public int left;
    public boolean isLightIconVisible;
    public boolean isSelected;
    public boolean isTitleVisible;

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo setFrom(RecyclerView.ViewHolder holder) {
        super.setFrom(holder);
        // Any other holder type is rejected with IllegalArgumentException, after the base class
        // fields have already been filled.
        if (holder instanceof ExpandableToggleItemBinder) {
            ExpandableToggleItemBinder expandableToggleItemBinder = (ExpandableToggleItemBinder) holder;
            this.isSelected = expandableToggleItemBinder.expanded;
            ExpandableBinding expandableBinding = (ExpandableBinding) expandableToggleItemBinder.binding;
            this.rotation = expandableBinding.arrow.getRotation();
            this.left = expandableBinding.arrow.getLeft();
            View title = expandableBinding.title;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            // 0 is View.VISIBLE, so both INVISIBLE and GONE count as not visible.
            this.isTitleVisible = title.getVisibility() == 0;
            View lightIcon = expandableBinding.lightIcon;
            Intrinsics.checkNotNullExpressionValue(lightIcon, "lightIcon");
            this.isLightIconVisible = lightIcon.getVisibility() == 0;
            View lightIconView = expandableBinding.lightIcon;
            Intrinsics.checkNotNullExpressionValue(lightIconView, "lightIcon");
            this.lightIconBounds.set(lightIconView.getLeft(), lightIconView.getTop(), lightIconView.getRight(), lightIconView.getBottom());
            View titleView = expandableBinding.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "title");
            this.titleBounds.set(titleView.getLeft(), titleView.getTop(), titleView.getRight(), titleView.getBottom());
            return this;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }
}

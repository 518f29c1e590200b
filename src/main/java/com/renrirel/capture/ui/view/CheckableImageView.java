/*
 * An image view that flips a checked flag on each click and reports every change to an optional
 * two-argument listener, along with whether a click caused it. While checked, it adds the extra
 * drawable state held in checkedStateSet.
 */
package com.renrirel.capture.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function2;

import checks.Preconditions;

public final class CheckableImageView extends AppCompatImageView {
    public boolean checked;
    public Function2 checkedStateListener;
    public final int[] checkedStateSet;

    public CheckableImageView(final Context context, final AttributeSet set) {
        super(context, set);
        Preconditions.checkNotNullParameter(context, "context");
        this.checkedStateSet = new int[] { 16842912 };
        this.setClickable(true);
        this.setFocusable(true);
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        // A click always flips the flag and reports the change as user-made; returning true marks
        // the click as handled.
        this.updateChecked(this.checked ^ true, true);
        return true;
    }

    /**
     * There is no comparison with the old value, so the listener fires even when checked is
     * unchanged. refreshDrawableState then rebuilds the state through onCreateDrawableState.
     */
    public final void updateChecked(final boolean checked, final boolean fromUser) {
        this.checked = checked;
        final Function2 checkedStateListener = this.checkedStateListener;
        if (checkedStateListener != null) {
            checkedStateListener.invoke(checked, fromUser);
        }
        this.refreshDrawableState();
    }

    public final Function2 getCheckedStateListener() {
            return this.checkedStateListener;
    }

    public final void setCheckedStateListener(final Function2 checkedStateListener) {
            this.checkedStateListener = checkedStateListener;
    }

    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {
        final int[] onCreateDrawableState;
        if (this.checked) {
            // Asks the superclass for room for the extra states before merging them in, since
            // mergeDrawableStates writes into the space reserved beyond extraSpace.
            final int[] onCreateDrawableState2 = super.onCreateDrawableState(this.checkedStateSet.length + extraSpace);
            Preconditions.checkNotNullExpressionValue(onCreateDrawableState2, "{\n        View.mergeDraw\u2026awableStateChecked)\n    }");
            View.mergeDrawableStates(onCreateDrawableState2, this.checkedStateSet);
            onCreateDrawableState = onCreateDrawableState2;
        }
        else {
            onCreateDrawableState = super.onCreateDrawableState(extraSpace);
            Preconditions.checkNotNullExpressionValue(onCreateDrawableState, "{\n        super.onCreate\u2026leState(extraSpace)\n    }");
        }
        return onCreateDrawableState;
    }
}

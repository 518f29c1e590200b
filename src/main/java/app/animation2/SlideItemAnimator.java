/*
 * Variant of BaseItemAnimator that slides items between their laid-out bounds and a point taken
 * from frameProvider while fading them. All three delay methods return 0, so adds, removes and
 * moves start together instead of being staggered. Adds start at that point and slide into place,
 * while removes are laid out at that point, shifted back over their old bounds, and slide to it as
 * they fade out.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v0_2;
import androidx.recyclerview.widget.w0_2;
import androidx.recyclerview.widget.y0_2;

public final class SlideItemAnimator extends BaseItemAnimator {
    /**
     * Read on every add and remove; the left and top of its e field give the point that items
     * slide from and to.
     */
    public final w0_2 frameProvider;

    public SlideItemAnimator(w0_2 frameProvider, ItemDurations itemDurations) {
        super(itemDurations);
        this.frameProvider = frameProvider;
    }

    @Override // app.animation2.BaseItemAnimator
    public long getStartDelay(boolean hasRemovals, boolean hasMoves, boolean hasChanges) {
        return 0;
    }

    @Override // app.animation2.BaseItemAnimator
    public long getRemoveDelay(boolean hasRemovals) {
        return 0;
    }

    @Override // app.animation2.BaseItemAnimator
    public long getMoveDelay(boolean hasRemovals) {
        return 0;
    }

    @Override // app.animation2.BaseItemAnimator
    public Animator createAddAnimator(v0_2 info, boolean hasRemovals, boolean hasMoves, boolean hasChanges) {
        // Example: e.left 0 and bounds.left 300 give a translation of -(300 - 0) = -300, so the
        // view first appears at x 0 and the move animator carries it to its laid-out x of 300; top
        // works the same way.
        RecyclerView.ItemAnimator.ItemHolderInfo offsets = this.frameProvider.e;
        RecyclerView.ItemAnimator.ItemHolderInfo bounds = info.b;
        a1_2 positionInfo = new a1_2(offsets.left, offsets.top, bounds.left, bounds.top);
        View view = info.a.a;
        view.setTranslationX(-(positionInfo.c - positionInfo.a));
        view.setTranslationY(-(positionInfo.d - positionInfo.b));
        Animator createMoveAnimator = createMoveAnimator(info.a, positionInfo);
        // Runs alpha to 1 from whatever alpha the view has when the set starts.
        Animator ofFloat = ObjectAnimator.ofFloat(info.a.a, View.ALPHA, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet applies to both children, which matters because
        // createMoveAnimator sets none.
        animatorSet.setDuration(this.durations.removeDuration);
        animatorSet.playTogether(createMoveAnimator, ofFloat);
        return animatorSet;
    }

    @Override // app.animation2.BaseItemAnimator
    public Animator createRemoveAnimator(y0_2 info) {
        RecyclerView.ItemAnimator.ItemHolderInfo bounds = info.b;
        RecyclerView.ItemAnimator.ItemHolderInfo offsets = this.frameProvider.e;
        // Constructor order is the reverse of the add case: bounds first, then the e point.
        a1_2 positionInfo = new a1_2(bounds.left, bounds.top, offsets.left, offsets.top);
        View view = info.a.a;
        int toX = positionInfo.c;
        int fromX = positionInfo.a;
        int toY = positionInfo.d;
        int fromY = positionInfo.b;
        // Lays the view out at the e point while keeping its width and height, so the slide ends
        // there; the translations below first shift it back over its old bounds.
        view.layout(toX, toY, (bounds.right - bounds.left) + toX, (bounds.bottom - bounds.top) + toY);
        // Example: bounds.left 300 and e.left 0 give layout left 0 and translation -(0 - 300) =
        // 300, so the view starts at x 300 and slides to 0.
        view.setTranslationX(-(toX - fromX));
        view.setTranslationY(-(toY - fromY));
        Animator createMoveAnimator = createMoveAnimator(info.a, positionInfo);
        Animator ofFloat = ObjectAnimator.ofFloat(info.a.a, View.ALPHA, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(this.durations.removeDuration);
        animatorSet.playTogether(createMoveAnimator, ofFloat);
        // Type 1 resets alpha to 1 when the set ends, just as type 0 does.
        animatorSet.addListener(new ViewHolderAnimatorListener(info, 1));
        return animatorSet;
    }
}

/*
 * Builds the property animators for item adds, removes and moves, all timed from one shared
 * ItemDurations value. Adds fade in, removes fade out and hand their view to a
 * ViewHolderAnimatorListener that restores full alpha, and moves slide translation back to zero.
 * The delay methods stagger the phases so adds wait for removals and then for the longer of moves
 * and changes; subclasses may override any of them.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v0_2;
import androidx.recyclerview.widget.y0_2;

public abstract class BaseItemAnimator {
    /**
     * Shared timing source for every animator and delay below; final, so one animator instance
     * keeps the same durations for its lifetime.
     */
    public final ItemDurations durations;

    /**
     * Fades the view reached through info from transparent to opaque over the add duration,
     * delayed by getStartDelay so it runs after the other phases.
     */
    public Animator createAddAnimator(v0_2 info, boolean hasRemovals, boolean hasMoves, boolean hasChanges) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(info.a.a, View.ALPHA, 1.0f);
        // Alpha is set to 0 after the animator is built but before it runs; a single-value
        // ObjectAnimator reads its start value when it starts, so the fade begins from 0.
        info.a.a.setAlpha(0.0f);
        ofFloat.setDuration(this.durations.addDuration);
        ofFloat.setStartDelay(getStartDelay(hasRemovals, hasMoves, hasChanges));
        return ofFloat;
    }

    /**
     * Fades the view to transparent over the remove duration; no start delay is set here.
     */
    public Animator createRemoveAnimator(y0_2 info) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(info.a.a, View.ALPHA, 0.0f);
        ofFloat.setDuration(this.durations.removeDuration);
        // Type 0 makes the listener reset alpha to 1 when the fade ends, so the view is not left
        // invisible afterwards.
        ofFloat.addListener(new ViewHolderAnimatorListener(info, 0));
        return ofFloat;
    }

    /**
     * Animates translation back to 0, so the caller must first offset the view by the move delta;
     * returns an empty set when neither axis moves.
     */
    public final Animator createMoveAnimator(RecyclerView.ViewHolder vh, a1_2 positionInfo) {
        AnimatorSet animatorSet = new AnimatorSet();
        boolean hasDeltaX = false;
        boolean hasDeltaY = true;
        int toX = positionInfo.c;
        int fromX = positionInfo.a;
        int toY = positionInfo.d;
        int fromY = positionInfo.b;
        if (toX - fromX != 0) {
            hasDeltaX = true;
        }
        if (toY - fromY == 0) {
            hasDeltaY = false;
        }
        // Translation animators are added only when at least one axis changes, each running to 0
        // from whatever translation the caller set; no duration is set here, so it comes from an
        // enclosing AnimatorSet or the animator default.
        if (hasDeltaX || hasDeltaY) {
            Animator ofFloat = ObjectAnimator.ofFloat(vh.itemView, View.TRANSLATION_X, 0.0f);
            Animator ofFloat2 = ObjectAnimator.ofFloat(vh.itemView, View.TRANSLATION_Y, 0.0f);
            animatorSet.playTogether(ofFloat, ofFloat2);
        }
        return animatorSet;
    }

    /**
     * Moves wait for the full remove duration when removals are pending, otherwise they start at
     * once.
     */
    public long getMoveDelay(boolean hasRemovals) {
        return hasRemovals ? this.durations.removeDuration : 0;
    }

    /**
     * Follows the same rule as getMoveDelay: the remove duration when removals are pending, else
     * 0.
     */
    public long getRemoveDelay(boolean hasRemovals) {
        return hasRemovals ? this.durations.removeDuration : 0;
    }

    // Waits for removals, then for the longer of moves and changes.
    public long getStartDelay(boolean hasRemovals, boolean hasMoves, boolean hasChanges) {
        // Example: remove 120, move 250 and change 300 with all flags set give 120 + max(250, 300)
        // = 420; no removals with only moves gives 250; no flags gives 0.
        return (hasRemovals ? this.durations.removeDuration : 0) + Long.max(hasMoves ? this.durations.moveDuration : 0, hasChanges ? this.durations.changeDuration : 0);
    }

    public BaseItemAnimator(ItemDurations itemDurations) {
        this.durations = itemDurations;
    }
}

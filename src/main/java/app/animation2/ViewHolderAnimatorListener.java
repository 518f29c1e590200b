/*
 * Animator listener bound to one holder that resets the holder's view to full alpha when an
 * animation ends. The start, repeat and cancel callbacks return without acting, and the type only
 * chooses between switch branches that behave the same.
 */
package app.animation2;

import android.animation.Animator;

import androidx.recyclerview.widget.y0_2;

public final class ViewHolderAnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 comes from BaseItemAnimator's remove fade and 1 from SlideItemAnimator's remove set; every
     * value takes the same path in each callback.
     */
    public final int type;
    public final y0_2 holder;

    public ViewHolderAnimatorListener(y0_2 holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Restoring alpha after a fade-out keeps the view from staying invisible if it is shown
        // again.
        switch (this.type) {
            case 0:
                this.holder.a.a.setAlpha(1.0f);
                return;
            default:
                this.holder.a.a.setAlpha(1.0f);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // No cleanup happens here; Android animators also call onAnimationEnd after a cancel, so
        // the alpha reset still runs.
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}

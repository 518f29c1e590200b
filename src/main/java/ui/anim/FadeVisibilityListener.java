/*
 * Animator listener that swaps the visibility of two views around a crossfade. visible chooses the
 * phase handled. When it is true, the start shows the outgoing view and hides the incoming one at
 * alpha 0. When it is false, the end hides the outgoing view and shows the incoming one at full
 * alpha.
 */
package ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeVisibilityListener extends AnimatorListenerAdapter {

    public boolean visible;
    /**
     * Stored as Object but cast to View on each callback; the constructor accepts only Views.
     */
    public final Object fadingOutView;
    public final Object fadingInView;

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Android's Animator still calls onAnimationEnd after a cancel, so the end-state swap
        // applies in either case.
        super.onAnimationCancel(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!visible) {
            ((View) fadingOutView).setVisibility(View.INVISIBLE);
            ((View) fadingInView).setAlpha(1);
            ((View) fadingInView).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (visible) {
            ((View) fadingOutView).setVisibility(View.VISIBLE);
            ((View) fadingInView).setAlpha(0);
            ((View) fadingInView).setVisibility(View.INVISIBLE);
        }
    }

    public FadeVisibilityListener(boolean visible, View fadingOutView, View fadingInView) {
        this.visible = visible;
        this.fadingOutView = fadingOutView;
        this.fadingInView = fadingInView;
    }
}

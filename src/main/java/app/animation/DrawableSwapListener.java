/*
 * Animator listener that, when the animation ends, shows a target drawable in an ImageView and
 * sets an overlay drawable back to full opacity; the start, repeat and cancel callbacks only
 * validate their argument.
 */
package app.animation;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import checks.Checks;

public final class DrawableSwapListener implements Animator.AnimatorListener {
    public final Drawable drawable;
    public final ImageView imageView;
    public final Drawable overlayDrawable;

    /**
     * Android also calls onAnimationEnd after a cancel, so the swap happens either way. Alpha 255
     * is the maximum, fully opaque.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        Checks.checkParameter(animator, "animator");
        this.imageView.setImageDrawable(this.drawable);
        this.overlayDrawable.setAlpha(255);
    }

    public DrawableSwapListener(ImageView imageView, Drawable drawable, Drawable overlayDrawable) {
        this.imageView = imageView;
        this.drawable = drawable;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Checks.checkParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Checks.checkParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Checks.checkParameter(animator, "animator");
    }
}

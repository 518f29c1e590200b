/*
 * Animator listener that applies a stored outline-clipping flag to an ImageView once the animation
 * ends, then asks for a new layout pass.
 */
package app.animation;

import android.animation.Animator;
import android.widget.ImageView;

import checks.Checks;

public final class OutlineClipListener implements Animator.AnimatorListener {
    public final ImageView imageView;
    public final boolean clipToOutline;

    /**
     * Setting the clip only at the end leaves the clip state as it was while the animation runs;
     * requestLayout makes the view measure and lay out again with the new setting.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        Checks.checkParameter(animator, "animator");
        this.imageView.setClipToOutline(this.clipToOutline);
        this.imageView.requestLayout();
    }

    public OutlineClipListener(ImageView imageView, boolean clipToOutline) {
        this.imageView = imageView;
        this.clipToOutline = clipToOutline;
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

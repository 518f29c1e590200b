/*
 * Ties an Animatable drawable to a view's window attachment as a one-shot listener: the callback
 * that acts first unregisters from the stored view, then starts or stops the drawable.
 */
package app.onboarding;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import checks.Preconditions;

/**
 * Kind 0 starts the drawable once the view is attached; any other kind stops it once the view is detached.
 */
public final class AnimatableAttachListener implements View.OnAttachStateChangeListener {

    public final int kind;
    public final View view;
    public final Drawable drawable;

    public AnimatableAttachListener(View view, Drawable drawable, int kind) {
        this.kind = kind;
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(view, "view");
                // Removes itself from the stored view, not from the callback argument, so it acts
                // at most once; a drawable that is not Animatable is left untouched.
                this.view.removeOnAttachStateChangeListener(this);
                if (this.drawable instanceof Animatable) {
                    ((Animatable) this.drawable).start();
                }
                break;
            default:
                Preconditions.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(view, "view");
                // Kind 0 does nothing on detach beyond the null check.
                break;
            default:
                Preconditions.checkNotNullParameter(view, "view");
                // Same one-shot removal as on attach; it only detaches the listener if it was
                // added to this stored view.
                this.view.removeOnAttachStateChangeListener(this);
                if (this.drawable instanceof Animatable) {
                    ((Animatable) this.drawable).stop();
                }
        }
    }
}

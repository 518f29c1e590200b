/*
 * Fade subclass whose U override passes the end view, a start alpha and 1 to X, and returns null
 * when endValues is null.
 */
package app.popup;

import android.animation.Animator;
import android.view.ViewGroup;

import androidx.transition.Fade;
import androidx.transition.TransitionValues;

public final class PopupFadeTransition extends Fade {
    @Override // androidx.transition.u_2
    public Animator U(ViewGroup viewGroup, TransitionValues startValues, TransitionValues endValues) {
        if (endValues != null) {
            float startAlpha = Fade.Y(startValues, 0.0f);
            // A fully opaque start alpha fades in from transparent instead.
            return X(endValues.view, startAlpha != 1.0f ? startAlpha : 0.0f, 1.0f);
        }
        return null;
    }
}

package app.popup;

import android.animation.Animator;
import android.view.ViewGroup;

import androidx.transition.u_2;
import androidx.transition.y0_2;

public final class PopupFadeTransition extends u_2 {
    @Override // androidx.transition.u_2
    public Animator U(ViewGroup viewGroup, y0_2 startValues, y0_2 endValues) {
        if (endValues != null) {
            float startAlpha = u_2.Y(startValues, 0.0f);
            // A fully opaque start alpha fades in from transparent instead.
            return X(endValues.b, startAlpha != 1.0f ? startAlpha : 0.0f, 1.0f);
        }
        return null;
    }
}

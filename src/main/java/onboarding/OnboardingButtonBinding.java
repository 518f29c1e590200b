/*
 * Holds a constraint-layout root and one button for a layout; getRoot returns that root, and the
 * constructor only stores the given references, with no lookup or null check.
 */
package onboarding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardingButtonBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout rootView;

    public final Button button;

    public OnboardingButtonBinding(
            ConstraintLayout rootView,
            Button button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}

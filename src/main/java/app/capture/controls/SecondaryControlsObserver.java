/*
 * Updates a secondary-controls panel from observed values. Kind 0 fades the settings group by an
 * expanded flag. Every other kind refreshes the main button's enabled state, label and click
 * handler from a SecondaryButtonState.
 */
package app.capture.controls;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import checks.Preconditions;
import com.renrirel.capture.ui.fragments.SecondaryControlsFragment;
import app.ui.binding.SecondaryControlsBinding;
import listeners.ViewModelClickListener;
import app.actions.SecondaryButtonState;
import app.prefs.MathUtils;

public final class SecondaryControlsObserver implements Observer {
    public final int            kind;
    public final SecondaryControlsBinding binding;

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SecondaryControlsBinding b = this.binding;
                Boolean expanded = (Boolean)obj;
                int requestCode = SecondaryControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(b, "$this_onViewBound");
                // A new Fade is made for each emission, so every toggle runs its own animation on
                // the root.
                androidx.transition.Transition transition = new androidx.transition.Fade();
                androidx.transition.TransitionManager.beginDelayedTransition(b.root, transition);
                Group settings = b.settings;
                Preconditions.checkExpressionValueIsNotNull(settings, "settings");
                Preconditions.checkExpressionValueIsNotNull(expanded, "expanded");
                // expanded is unboxed here, so a null emission throws.
                MathUtils.setVisible(settings, expanded);
                return;
            }
            default: {
                SecondaryControlsBinding b = this.binding;
                SecondaryButtonState state = (SecondaryButtonState)obj;
                int requestCode = SecondaryControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(b, "$this_onViewBound");
                b.button.setEnabled(state.enabled);
                b.button.setText(state.label);
                // The listener is replaced on every emission, so a click acts on the state last
                // observed.
                b.button.setOnClickListener(new ViewModelClickListener(state, 15));
                return;
            }
        }
    }

    /**
     * kind 0 expects Boolean emissions, and every other kind expects SecondaryButtonState.
     */
    public SecondaryControlsObserver(SecondaryControlsBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }
}

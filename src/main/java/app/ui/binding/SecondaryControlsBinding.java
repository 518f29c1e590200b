/*
 * Holds the secondary-controls views as final fields, filled once by the constructor. getRoot
 * returns the ConstraintLayout, so the binding can be used wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_secondary_controls: button is btnCaptureFormat, actionButton is
 * btnMenu, and settings is the group that shows the capture format button.
 */
public final class SecondaryControlsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button button;

    public final Button actionButton;

    /**
     * A ConstraintLayout Group: its visibility applies to every view it references, so one call
     * hides or shows them all.
     */
    public final Group settings;

    public SecondaryControlsBinding(ConstraintLayout rootView, Button btnCaptureFormat, Button btnMenu, Group settings) {
        this.root = rootView;
        this.button = btnCaptureFormat;
        this.actionButton = btnMenu;
        this.settings = settings;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

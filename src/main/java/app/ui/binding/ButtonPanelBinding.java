/*
 * Holds the views of one of two panel layouts behind a single ViewBinding type. Each constructor
 * fixes variant and fills the shared View-typed slots. Variant 1 gets two buttons and two labels.
 * Variant 0 gets a settings list, a slider frame and two other views, which reuse the same slots.
 * Callers must check variant before casting a slot to a concrete widget type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// Several layouts share this class; variant tells them apart.
public final class ButtonPanelBinding implements ViewBinding {
    /**
     * Either 0 or 1, set only by the constructors; getRoot and getRootLayout return root for both
     * values.
     */
    public final int variant;

    public final ConstraintLayout root;

    public final View rightButton;

    public final View label;

    public final View leftButton;

    public final View label2;

    /** Variant 0: the settings list (R.id.settings); null in variant 1. */
    public final View recyclerView;

    /** Variant 0: the slider container (R.id.slider_container); null in variant 1. */
    public final View slidersContainer;

    public ButtonPanelBinding(ConstraintLayout rootLayout, Button leftButtonView, Button rightButtonView, TextView labelView, TextView label2View) {
        this.variant = 1;
        this.root = rootLayout;
        this.leftButton = leftButtonView;
        this.rightButton = rightButtonView;
        this.label = labelView;
        this.label2 = label2View;
        this.recyclerView = null;
        this.slidersContainer = null;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * In variant 0 the recycler view is stored as both label and recyclerView, and the frame as
     * both label2 and slidersContainer.
     */
    public ButtonPanelBinding(ConstraintLayout rootLayout, View view, RecyclerView recyclerView, ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.variant = 0;
        this.root = rootLayout;
        this.rightButton = view;
        this.label = recyclerView;
        this.leftButton = constraintLayout;
        this.label2 = frameLayout;
        this.recyclerView = recyclerView;
        this.slidersContainer = frameLayout;
    }
}

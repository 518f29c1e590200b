/*
 * Binding for a constraint layout holding one setting state image view. The icon reference is
 * fixed at construction, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrirel.capture.ui.view.SettingStateImageView;

public final class SettingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final SettingStateImageView icon;

    public SettingBinding(ConstraintLayout rootView, SettingStateImageView icon2) {
        this.root = rootView;
        this.icon = icon2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

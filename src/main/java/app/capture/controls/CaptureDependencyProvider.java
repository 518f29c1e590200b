/*
 * Supplies objects the capture fragment needs on demand, with one kind per instance chosen by the
 * int passed to the constructor. Kinds 0 and 1 both call afIndicatorDrawable(), which loads
 * R.drawable.af_lock_area for kind 0 and R.drawable.af_point_area otherwise. Kind 2 builds a
 * ProgressDrawable tinted with the theme's cameraSettingColor. Kind 3 returns the gallery
 * navigation view-model factory, and any higher kind returns viewModelFactory. Both factory kinds
 * fail if the field is still null.
 */
package app.capture.controls;

import android.content.res.Resources;

import com.renrirel.capture.R;
import com.renrirel.capture.ui.fragments.CaptureFragment;

import ui.progress.ProgressDrawable;
import app.flow.ColorInterpolator;
import javax.inject.Provider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import util.Utils;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import factories.ViewModelFactory;

public final class CaptureDependencyProvider extends Lambda implements Function0 {
    public final int kind;
    public final CaptureFragment fragment;

    /**
     * Uses requireContext, so it throws if the fragment has no context.
     * AnimatedVectorDrawableCompat.create may return null when the resource cannot be loaded.
     */
    public final AnimatedVectorDrawableCompat afIndicatorDrawable() {
        switch (this.kind) {
            case 0:
                return AnimatedVectorDrawableCompat.create(this.fragment.requireContext(), R.drawable.af_lock_area);
            default:
                return AnimatedVectorDrawableCompat.create(this.fragment.requireContext(), R.drawable.af_point_area);
        }
    }

    /**
     * kind is fixed for the instance and decides what invoke returns. super(0) declares a function
     * with no arguments.
     */
    public CaptureDependencyProvider(CaptureFragment captureFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = captureFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return afIndicatorDrawable();
            case 1:
                return afIndicatorDrawable();
            case 2: {
                Resources resources = this.fragment.getResources();
                Utils.checkNotNullValue(resources, "resources");
                Resources.Theme theme = this.fragment.requireContext().getTheme();
                Utils.checkNotNullValue(theme, "requireContext().theme");
                // The colour is resolved from the context's current theme on each call, so each
                // drawable follows the theme in effect when it is built.
                int color = ColorInterpolator.resolveThemeColor(theme, R.attr.cameraSettingColor);
                return new ProgressDrawable(resources, color);
            }
            case 3: {
                ViewModelFactory viewModelFactory = this.fragment.galleryNavigationViewModelFactory;
                if (viewModelFactory == null) {
                    // Reports the field as not yet initialised. The throw null after it ends this
                    // path, so null is never returned even if the call returned.
                    Utils.throwUninitialized("galleryNavigationViewModelFactory");
                    throw null;
                }
                return viewModelFactory;
            }
            default: {
                ViewModelFactory viewModelFactory2 = this.fragment.viewModelFactory;
                if (viewModelFactory2 == null) {
                    Utils.throwUninitialized("viewModelFactory");
                    throw null;
                }
                return viewModelFactory2;
            }
        }
    }
}

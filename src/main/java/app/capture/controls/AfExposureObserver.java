/*
 * Listens to autofocus LiveData for the capture screen and draws on the ViewOverlay of
 * binding.overlay, with the behaviour set by which constructor was used. Kind 0 takes FocusEvent
 * values and plays an animated focus marker over the reported area. Kind 1 takes a Pair of
 * LifecycleOwner and ControlsStateBase. It places the fragment's ProgressDrawable beside the AF
 * rectangle and fades it in. Both kinds share that overlay with the fragment's clearAfOverlay and
 * getAfIndicatorDrawable.
 */
package app.capture.controls;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.ViewOverlay;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.n_2;
import androidx.lifecycle.LiveData;

import app.capture.controls2.FocusEvent;
import app.capture.controls2.AfRectState;
import app.capture.controls2.ControlsStateBase;
import app.capture.controls2.DisabledState;
import app.capture.controls2.EnabledState;
import app.capture.controls2.FocusAreaEvent;
import app.ui.binding.CameraScreenBinding;

import com.renrirel.capture.ui.fragments.CaptureFragment;

import ui.progress.ProgressDrawable;
import kotlin.Pair;
import util.Utils;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AfExposureObserver implements Observer {
    /**
     * Chooses the branch in onChanged. Value 0 handles FocusEvent values, and any other value
     * handles the owner-and-state Pair. Only constructor argument order sets it.
     */
    public final int kind;
    public final CaptureFragment fragment;
    public final CameraScreenBinding binding;

    public AfExposureObserver(CaptureFragment captureFragment, CameraScreenBinding screenBinding) {
        kind = 0;
        fragment = captureFragment;
        binding = screenBinding;
    }

    /**
     * Holds the same fields as the other constructor. Passing the binding first is the only thing
     * that gives kind 1.
     */
    public AfExposureObserver(CameraScreenBinding screenBinding, CaptureFragment captureFragment) {
        kind = 1;
        binding = screenBinding;
        fragment = captureFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CaptureFragment fragment = this.fragment;
                CameraScreenBinding binding = this.binding;
                // A FocusEvent that is neither EnabledState nor FocusAreaEvent fails both checks
                // below and leaves the overlay untouched.
                FocusEvent event = (FocusEvent) value;
                int marker = CaptureFragment.CLASS_MARKER;
                Utils.checkNotNullParameter(fragment, "this$0");
                Utils.checkNotNullParameter(binding, "$this_setupAfExposureControls");
                // EnabledState only clears the overlay and adds no new marker.
                if (event instanceof EnabledState) {
                    fragment.clearAfOverlay(binding);
                } else if (event instanceof FocusAreaEvent) {
                    Rect afRect = ((FocusAreaEvent) event).focusRect;
                    boolean autoUnlock = ((FocusAreaEvent) event).fromTap;
                    fragment.clearAfOverlay(binding);
                    // fromTap true picks topOverlayDrawable and false picks bottomOverlayDrawable.
                    // The choice is checked for null before it is used.
                    AnimatedVectorDrawableCompat drawable = autoUnlock
                            ? (AnimatedVectorDrawableCompat) fragment.topOverlayDrawable.getValue()
                            : (AnimatedVectorDrawableCompat) fragment.bottomOverlayDrawable.getValue();
                    Utils.checkNotNullValue(drawable, "if (autoUnlock) afPointC\u2026lse afLockControlDrawable");
                    binding.overlay.getOverlay().add(drawable);
                    // The bounds are exactly focusRect, so the marker covers the reported focus
                    // area in overlay coordinates. start() then plays the animation.
                    drawable.setBounds(afRect);
                    drawable.start();
                }
                return;
            }
            default: {
                CameraScreenBinding binding = this.binding;
                CaptureFragment fragment = this.fragment;
                Pair ownerAndState = (Pair) value;
                int marker = CaptureFragment.CLASS_MARKER;
                Utils.checkNotNullParameter(binding, "$this_setupAfExposureControls");
                Utils.checkNotNullParameter(fragment, "this$0");
                // The owner from the pair is used below to observe the state's nested LiveData, so
                // that observation follows this owner's lifecycle.
                LifecycleOwner owner = (LifecycleOwner) ownerAndState.getFirst();
                ControlsStateBase state = (ControlsStateBase) ownerAndState.getSecond();
                // DisabledState removes the indicator. Any state other than DisabledState and
                // AfRectState is ignored.
                if (state instanceof DisabledState) {
                    binding.overlay.getOverlay().remove(fragment.getAfIndicatorDrawable());
                } else if (state instanceof AfRectState) {
                    Rect afRect = ((AfRectState) state).afRect;
                    LiveData liveData = ((AfRectState) state).value;
                    ViewOverlay overlay = binding.overlay.getOverlay();
                    // The indicator is removed and then added again on every AfRectState, so
                    // repeated states keep reusing the one drawable instance.
                    overlay.remove(fragment.getAfIndicatorDrawable());
                    overlay.add(fragment.getAfIndicatorDrawable());
                    ProgressDrawable afIndicatorDrawable = fragment.getAfIndicatorDrawable();
                    // Place the indicator right of the AF area, or left of it when it would not fit.
                    int left = afRect.right + afIndicatorDrawable.intrinsicWidth > binding.overlay.getWidth() ? afRect.left - afIndicatorDrawable.intrinsicWidth : afRect.right;
                    // Centres the indicator vertically on the AF area. With centerY 400 and
                    // intrinsicHeight 60, top is 370 and the bounds span 370 to 430. Integer
                    // division makes a height of 61 span 370 to 431.
                    int top = afRect.centerY() - afIndicatorDrawable.intrinsicHeight / 2;
                    afIndicatorDrawable.setBounds(left, top, afIndicatorDrawable.intrinsicWidth + left, top + afIndicatorDrawable.intrinsicHeight);
                    // A new observer is registered with the pair's owner on every AfRectState
                    // emission.
                    liveData.observe(owner, new n_2(fragment, 3));
                    // Fades the indicator's alpha from 0 to 255 over the platform's medium
                    // animation duration, read from the fragment's resources.
                    ObjectAnimator.ofInt(fragment.getAfIndicatorDrawable(), "alpha", new int[]{0, 255}).setDuration((long) fragment.getResources().getInteger(android.R.integer.config_mediumAnimTime)).start();
                }
                return;
            }
        }
    }
}

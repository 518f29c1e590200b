package app.capture.controls;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.ViewOverlay;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.n_2;
import androidx.lifecycle.LiveData;

import app.capture.controls2.AfExposureEvent;
import app.capture.controls2.AfRectState;
import app.capture.controls2.AfState;
import app.capture.controls2.DisabledState;
import app.capture.controls2.EnabledState;
import app.capture.controls2.FocusAreaEvent;
import app.ui.binding.CameraScreenBinding;

import com.renrirel.capture.ui.fragments.CaptureFragment;

import drawables.AfIndicatorDrawable;
import pairs.ValuePair;
import util.Utils;
import vector.AfAnimatedDrawable;

/**
 * One observer class serves two streams; the constructor used sets kind, and kind decides which
 * value type a() expects.
 */
public final class AfExposureObserver implements Observer {
    public final int kind;
    public final CaptureFragment fragment;
    public final CameraScreenBinding binding;

    /**
     * Kind 0 handles AfExposureEvent values.
     */
    public AfExposureObserver(CaptureFragment captureFragment, CameraScreenBinding screenBinding) {
        kind = 0;
        fragment = captureFragment;
        binding = screenBinding;
    }

    /**
     * Kind 1 handles pairs of a lifecycle owner and an AfState.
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
                AfExposureEvent event = (AfExposureEvent) value;
                int marker = CaptureFragment.CLASS_MARKER;
                Utils.checkNotNullParameter(fragment, "this$0");
                Utils.checkNotNullParameter(binding, "$this_setupAfExposureControls");
                // Any other event type than these two is ignored.
                if (event instanceof EnabledState) {
                    fragment.clearAfOverlay(binding);
                } else if (event instanceof FocusAreaEvent) {
                    Rect afRect = ((FocusAreaEvent) event).rect;
                    boolean autoUnlock = ((FocusAreaEvent) event).autoUnlock;
                    // The old overlay is cleared first, so only one AF drawable is on the overlay
                    // at a time.
                    fragment.clearAfOverlay(binding);
                    // A point drawable is used when autoUnlock is set; otherwise a lock drawable
                    // is used.
                    AfAnimatedDrawable drawable = autoUnlock
                            ? (AfAnimatedDrawable) fragment.afPointControlDrawable.getValue()
                            : (AfAnimatedDrawable) fragment.afLockControlDrawable.getValue();
                    Utils.checkNotNullValue(drawable, "if (autoUnlock) afPointC\u2026lse afLockControlDrawable");
                    binding.overlay.getOverlay().add(drawable);
                    drawable.setBounds(afRect);
                    drawable.start();
                }
                return;
            }
            default: {
                CameraScreenBinding binding = this.binding;
                CaptureFragment fragment = this.fragment;
                ValuePair ownerAndState = (ValuePair) value;
                int marker = CaptureFragment.CLASS_MARKER;
                Utils.checkNotNullParameter(binding, "$this_setupAfExposureControls");
                Utils.checkNotNullParameter(fragment, "this$0");
                LifecycleOwner owner = (LifecycleOwner) ownerAndState.first;
                AfState state = (AfState) ownerAndState.second;
                if (state instanceof DisabledState) {
                    binding.overlay.getOverlay().remove(fragment.getAfIndicatorDrawable());
                } else if (state instanceof AfRectState) {
                    Rect afRect = ((AfRectState) state).rect;
                    LiveData liveData = ((AfRectState) state).data;
                    ViewOverlay overlay = binding.overlay.getOverlay();
                    // Removing before adding keeps the indicator from being added twice when
                    // states follow each other.
                    overlay.remove(fragment.getAfIndicatorDrawable());
                    overlay.add(fragment.getAfIndicatorDrawable());
                    AfIndicatorDrawable afIndicatorDrawable = fragment.getAfIndicatorDrawable();
                    // Place the indicator right of the AF area, or left of it when it would not fit.
                    int left = afRect.right + afIndicatorDrawable.width > binding.overlay.getWidth() ? afRect.left - afIndicatorDrawable.width : afRect.right;
                    // Centres the indicator vertically on the AF area.
                    int top = afRect.centerY() - afIndicatorDrawable.height / 2;
                    afIndicatorDrawable.setBounds(left, top, afIndicatorDrawable.width + left, top + afIndicatorDrawable.height);
                    liveData.observe(owner, new n_2(fragment, 3));
                    // Fades the indicator in from 0 to 255 alpha over the platform's medium
                    // animation time.
                    ObjectAnimator.ofInt(fragment.getAfIndicatorDrawable(), "alpha", new int[]{0, 255}).setDuration((long) fragment.getResources().getInteger(android.R.integer.config_mediumAnimTime)).start();
                }
                return;
            }
        }
    }
}

/*
 * Applies LiveData values to the camera screen binding; kind chooses which part of the screen a
 * value drives. Kind 0 receives a lifecycle owner paired with the onboarding store and wires the
 * control panel by registering more instances of this class (kinds 4, 5 and 6) plus a
 * ControlPanelObserver on the store's streams. Kind 2 wires the autofocus and exposure panel from
 * a CaptureControls in the same way. Kind 1 installs a touch listener on the preview, kind 3
 * applies a preview transform and aspect ratio, and kinds 4 to 6 update the capture, switch-camera
 * and change-lens buttons.
 */
package app.capture.controls;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrirel.capture.ui.fragments.CaptureFragment;

import app.camera3.Transformation;
import app.capture.controls2.CaptureControls;
import app.capture.controls2.FocusState;
import app.capture.controls2.LensState;
import app.capture.controls2.OnboardingStore;
import app.ui.binding.CameraScreenBinding;
import app.ui.binding.MultiStateBinding;
import listeners.ViewModelClickListener;
import app.prefs.MathUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ControlPanelObserver2 implements androidx.lifecycle.Observer {
    public final int kind;
    public final CameraScreenBinding binding;

    public ControlPanelObserver2(CameraScreenBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // 0 is View.VISIBLE; kinds 5 and 6 use it as the visibility when their button should show.
        int shown = 0;
        switch (kind) {
            case 0:
                {
                    CameraScreenBinding binding = this.binding;
                    Pair pair = (Pair) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(binding, "$this_setupControlPanel");
                    androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) pair.getFirst();
                    OnboardingStore controls = (OnboardingStore) pair.getSecond();
                    // Every registration uses the owner taken from the pair, so these observers
                    // follow that owner's lifecycle. A second pair delivered here registers a
                    // second set of observers alongside the first.
                    controls.getFlag().observe(owner, new ControlPanelObserver2(binding, 4));
                    controls.getMode().observe(owner, new ControlPanelObserver(binding, controls, 1));
                    ImageButton btnCapture = binding.btnCapture;
                    Intrinsics.checkNotNullExpressionValue(btnCapture, "btnCapture");
                    MathUtils.bindClick(btnCapture, owner, controls.getGroup());
                    controls.getHub().observe(owner, new ControlPanelObserver2(binding, 5));
                    controls.getSelected().observe(owner, new ControlPanelObserver2(binding, 6));
                    return;
                }
            case 1:
                {
                    CameraScreenBinding binding = this.binding;
                    View.OnTouchListener listener = (View.OnTouchListener) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(binding, "$this_setupAfExposureControls");
                    // Setting a listener replaces any earlier one, so only the most recently
                    // delivered listener receives touches on the preview.
                    binding.textureView.setOnTouchListener(listener);
                    return;
                }
            case 2:
                {
                    CameraScreenBinding binding = this.binding;
                    Pair pair = (Pair) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(binding, "$this_setupAfExposureControls");
                    androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) pair.getFirst();
                    // Like kind 0, this branch wires views from a lifecycle owner and a controls
                    // object delivered together as a pair, and binds them for that owner.
                    CaptureControls focusState = (CaptureControls) pair.getSecond();
                    MultiStateBinding exposureControls = binding.exposureControls;
                    ConstraintLayout root = exposureControls.getRootLayout();
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    MathUtils.bindVisibility(root, owner, focusState.afState);
                    TextView expValue = (TextView) exposureControls.label;
                    Intrinsics.checkNotNullExpressionValue(expValue, "expValue");
                    MathUtils.bindText(expValue, owner, focusState.exposureState);
                    ((Button) exposureControls.button).setOnClickListener(new ViewModelClickListener(focusState, 5));
                    return;
                }
            case 3:
                {
                    CameraScreenBinding binding = this.binding;
                    Transformation transformation = (Transformation) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(binding, "$this_setupViewFinder");
                    // The matrix and the width-to-height ratio come from one Transformation, so
                    // the preview transform and its container's ratio change together.
                    binding.textureView.setTransform(transformation.matrix);
                    binding.previewWidth.setPreviewWidthToHeightRatio(transformation.widthToHeightRatio);
                    return;
                }
            case 4:
                {
                    CameraScreenBinding binding = this.binding;
                    Boolean enabled = (Boolean) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(binding, "$this_setupControlPanel");
                    View btnCapture = binding.btnCapture;
                    // A null value fails this named check before the Boolean would be unboxed.
                    Intrinsics.checkNotNullExpressionValue(enabled, "it");
                    btnCapture.setEnabled(enabled);
                    // Enabled and activated are kept equal, so the button's drawable state follows
                    // whether it can be pressed.
                    binding.btnCapture.setActivated(enabled);
                    return;
                }
            case 5:
                {
                    CameraScreenBinding binding = this.binding;
                    FocusState switchCameraState = (FocusState) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(binding, "$this_setupControlPanel");
                    View btnSwitchCamera = binding.btnSwitchCamera;
                    Intrinsics.checkNotNullExpressionValue(btnSwitchCamera, "btnSwitchCamera");
                    // 4 is View.INVISIBLE, so a disabled switch button keeps its layout slot
                    // instead of collapsing; requestLayout then measures it again.
                    btnSwitchCamera.setVisibility(!switchCameraState.enabled ? 4 : shown);
                    btnSwitchCamera.requestLayout();
                    // A new listener is set on every change, so clicks always act on the latest
                    // state object.
                    binding.btnSwitchCamera.setOnClickListener(new ViewModelClickListener(switchCameraState, 6));
                    return;
                }
            default:
                {
                    CameraScreenBinding binding = this.binding;
                    LensState lensState = (LensState) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(binding, "$this_setupControlPanel");
                    View btnChangeLens = binding.btnChangeLens;
                    Intrinsics.checkNotNullExpressionValue(btnChangeLens, "btnChangeLens");
                    btnChangeLens.setVisibility(!lensState.visible ? 4 : shown);
                    btnChangeLens.requestLayout();
                    // The label is set even while the button is hidden, so it is already current
                    // when the button shows.
                    binding.btnChangeLens.setText(lensState.label);
                    binding.btnChangeLens.setOnClickListener(new ViewModelClickListener(lensState, 7));
                    return;
                }
        }
    }
}

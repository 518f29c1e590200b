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
import app.capture.controls2.SwitchCameraState;
import app.ui.binding.CameraScreenBinding;
import app.ui.binding.MultiStateBinding;
import listeners.ViewModelClickListener;
import app.prefs.MathUtils;

/**
 * kind picks what to update: 0 wires the control panel, 1 the touch listener, 2 the exposure
 * controls, 3 the viewfinder, 4 capture enabled, 5 switch camera. Kind 6 falls to the lens branch.
 */
public final class ControlPanelObserver2 implements androidx.lifecycle.a1_2 {
    public final int kind;
    public final CameraScreenBinding binding;

    public ControlPanelObserver2(CameraScreenBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void a(Object value) {
        int kind = this.kind;
        int shown = 0;
        switch (kind) {
            case 0:
                {
                    CameraScreenBinding binding = this.binding;
                    // value pairs a lifecycle owner with the controls. Every observer registered
                    // below is bound to that owner.
                    zg.g_2 pair = (zg.g_2) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    xf.b_2.z(binding, "$this_setupControlPanel");
                    androidx.lifecycle.l0_2 owner = (androidx.lifecycle.l0_2) pair.t;
                    CaptureControls controls = (CaptureControls) pair.u;
                    // Each emission registers a fresh set of observers. Nested values go to kinds
                    // 4, 5 and 6 of this class, and capture state to CaptureControlsObserver.
                    controls.captureEnabled().d(owner, new ControlPanelObserver2(binding, 4));
                    controls.captureState().d(owner, new CaptureControlsObserver(binding, controls, 1));
                    ImageButton btnCapture = binding.btnCapture;
                    xf.b_2.y(btnCapture, "btnCapture");
                    MathUtils.bindClick(btnCapture, owner, controls.captureClick());
                    controls.switchCameraState().d(owner, new ControlPanelObserver2(binding, 5));
                    controls.lensState().d(owner, new ControlPanelObserver2(binding, 6));
                    return;
                }
            case 1:
                {
                    CameraScreenBinding binding = this.binding;
                    View.OnTouchListener listener = (View.OnTouchListener) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    xf.b_2.z(binding, "$this_setupAfExposureControls");
                    // A later value replaces the previous touch listener.
                    binding.textureView.setOnTouchListener(listener);
                    return;
                }
            case 2:
                {
                    CameraScreenBinding binding = this.binding;
                    zg.g_2 pair = (zg.g_2) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    xf.b_2.z(binding, "$this_setupAfExposureControls");
                    androidx.lifecycle.l0_2 owner = (androidx.lifecycle.l0_2) pair.t;
                    FocusState focusState = (FocusState) pair.u;
                    MultiStateBinding exposureControls = binding.exposureControls;
                    ConstraintLayout root = exposureControls.b();
                    xf.b_2.y(root, "root");
                    // The root's visibility follows focusState.visible for as long as owner is
                    // active.
                    MathUtils.bindVisibility(root, owner, focusState.visible);
                    TextView expValue = (TextView) exposureControls.textView;
                    xf.b_2.y(expValue, "expValue");
                    xf.b_2.n(expValue, owner, focusState.exposureValue);
                    ((Button) exposureControls.actionView).setOnClickListener(new ViewModelClickListener(focusState, 5));
                    return;
                }
            case 3:
                {
                    CameraScreenBinding binding = this.binding;
                    Transformation transformation = (Transformation) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    xf.b_2.z(binding, "$this_setupViewFinder");
                    // The matrix and the ratio come from the same Transformation, so the transform
                    // and the preview shape stay in step.
                    binding.textureView.setTransform(transformation.matrix);
                    binding.previewWidth.setPreviewWidthToHeightRatio(transformation.widthToHeightRatio);
                    return;
                }
            case 4:
                {
                    CameraScreenBinding binding = this.binding;
                    Boolean enabled = (Boolean) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    xf.b_2.z(binding, "$this_setupControlPanel");
                    View btnCapture = binding.btnCapture;
                    xf.b_2.y(enabled, "it");
                    // enabled and activated always take the same value.
                    btnCapture.setEnabled(enabled);
                    binding.btnCapture.setActivated(enabled);
                    return;
                }
            case 5:
                {
                    CameraScreenBinding binding = this.binding;
                    SwitchCameraState switchCameraState = (SwitchCameraState) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    xf.b_2.z(binding, "$this_setupControlPanel");
                    View btnSwitchCamera = binding.btnSwitchCamera;
                    xf.b_2.y(btnSwitchCamera, "btnSwitchCamera");
                    // Hidden uses 4 (View.INVISIBLE) rather than GONE, so the button keeps its
                    // space and its neighbours stay in place. shown is 0, View.VISIBLE.
                    btnSwitchCamera.setVisibility(!switchCameraState.visible ? 4 : shown);
                    btnSwitchCamera.requestLayout();
                    // The listener is replaced on every update, so clicks carry the latest
                    // SwitchCameraState.
                    binding.btnSwitchCamera.setOnClickListener(new ViewModelClickListener(switchCameraState, 6));
                    return;
                }
            default:
                {
                    CameraScreenBinding binding = this.binding;
                    LensState lensState = (LensState) value;
                    int marker = CaptureFragment.INIT_MARKER;
                    xf.b_2.z(binding, "$this_setupControlPanel");
                    View btnChangeLens = binding.btnChangeLens;
                    xf.b_2.y(btnChangeLens, "btnChangeLens");
                    btnChangeLens.setVisibility(!lensState.visible ? 4 : shown);
                    btnChangeLens.requestLayout();
                    // The label and listener are set even while the button is hidden.
                    binding.btnChangeLens.setText(lensState.label);
                    binding.btnChangeLens.setOnClickListener(new ViewModelClickListener(lensState, 7));
                    return;
                }
        }
    }
}

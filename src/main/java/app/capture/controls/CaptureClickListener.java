/*
 * Handles two clicks on the capture screen, chosen by kind. Kind 0 opens the settings destination
 * and any other kind starts CaptureActionCoroutine on the fragment's view model. Before
 * navigating, it hides the camera preview and sets an elevation-scale exit transition, so the
 * fragment leaves with the preview already invisible. The capture path launches its work in a
 * scope obtained from the view model and returns at once.
 */
package app.capture.controls;

import android.view.View;

import com.renrirel.capture.R;
import com.renrirel.capture.ui.fragments.CaptureFragment;

import app.ui.binding.CameraScreenBinding;
import viewmodel.CaptureActionCoroutine;
import viewmodels.CaptureViewModel;

import java.util.Objects;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import com.google.android.material.transition.MaterialElevationScale;
import kotlin.jvm.internal.Intrinsics;
import scopes.CoroutineScopes;

public final class CaptureClickListener implements View.OnClickListener {
    public final int kind;
    public final CaptureFragment fragment;

    public CaptureClickListener(CaptureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        View textureView = null;
        switch (kind) {
            case 0:
                {
                    CaptureFragment fragment = this.fragment;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The binding can be null, so the preview is hidden only when both the binding
                    // and its textureView exist.
                    CameraScreenBinding binding = (CameraScreenBinding) fragment.binding;
                    if (binding != null) {
                        textureView = binding.textureView;
                    }
                    if (textureView != null) {
                        // 4 is View.INVISIBLE, so the preview stops drawing but keeps its layout
                        // space during the transition.
                        textureView.setVisibility(4);
                    }
                    // This is set before navigate so the exit transition is already in place when
                    // navigation starts; false selects the shrinking direction of the scale.
                    fragment.setExitTransition(new MaterialElevationScale(false));
                    NavController navController = FragmentKt.findNavController(fragment);
                    Objects.requireNonNull(CaptureFragmentDirections.Companion);
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_capture_to_settings));
                    return;
                }
            default:
                {
                    CaptureFragment fragment = this.fragment;
                    int marker = CaptureFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CaptureViewModel viewModel = fragment.getOnboardingViewModel();
                    // The coroutine receives the view model as its input; the click handler does
                    // not wait for it to finish.
                    CoroutineScopes.launch(CoroutineScopes.viewModelScope(viewModel), null, 0, new CaptureActionCoroutine(viewModel, null), 3);
                    return;
                }
        }
    }
}

/*
 * Applies one observed LiveData value to a screen, with the kind given at construction deciding
 * how binding, target and value are cast. Kind 0 switches a camera container between its setting
 * list and its connect-new-device panel by the session state's type, under a delayed transition.
 * Kind 1 shows the flash mode's label and icon and installs a click listener that carries the
 * model and mode. Every other kind updates a gallery's empty message and starts the fragment's
 * postponed enter transition once images exist.
 */
package app.capture.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import checks.Preconditions;
import com.renrirel.capture.R;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.CaptureFragment;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;
import app.ui.binding.CameraContainerBinding;
import app.ui.binding.CameraScreenBinding;
import databinding.GalleryBinding;
import app.gallery.ImageItemClickListener;
import app.coroutine2.FlashMode;
import app.capture.controls2.CaptureState;
import app.capture.controls2.CaptureStateEmptyObject;
import app.capture.controls2.OnboardingStore;
import app.capture.controls2.SessionState;
import text.Strings;
import app.prefs.MathUtils;

public class ControlPanelObserver implements Observer {
    /**
     * target is an AutoTransition for kind 0, an OnboardingStore for kind 1 and a GalleryFragment
     * otherwise. A mismatch throws ClassCastException in onChanged.
     */
    public ControlPanelObserver(Object binding, Object target, int kind) {

        this.kind = kind;
        this.binding = binding;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {

        Object binding = this.binding;
        Object target = this.target;
        // Holds a string resource first and then a drawable resource within the same kind 1 pass.
        int resId;
        switch(this.kind) {
            case 0:
                CameraContainerBinding containerBinding = (CameraContainerBinding)binding;
                androidx.transition.AutoTransition transition = (androidx.transition.AutoTransition)target;
                SessionState sessionState = (SessionState)obj;
                int controlsRequestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(containerBinding, "$this_bindSettingListToConnectNewDeviceTransition");
                Preconditions.checkParameterIsNotNull(transition, "$connectButtonToSettingTransition");
                // The transition starts before either visibility call, so hiding one panel and
                // showing the other animate together.
                androidx.transition.TransitionManager.beginDelayedTransition(containerBinding.root, transition);
                View settingListRoot = containerBinding.settingList.getRoot();
                Preconditions.checkExpressionValueIsNotNull(settingListRoot, "settingList.root");
                // A CaptureState gives true for the setting list, and a CaptureStateEmptyObject
                // gives true for the connect panel. Any other session state passes false to both
                // calls.
                MathUtils.setVisible(settingListRoot, sessionState instanceof CaptureState);
                View connectNewDeviceRoot = containerBinding.connectNewDevice.getRoot();
                Preconditions.checkExpressionValueIsNotNull(connectNewDeviceRoot, "connectNewDevice.root");
                MathUtils.setVisible(connectNewDeviceRoot, sessionState instanceof CaptureStateEmptyObject);
                return;
            case 1:
                CameraScreenBinding screenBinding = (CameraScreenBinding)binding;
                final OnboardingStore model = (OnboardingStore)target;
                FlashMode mode = (FlashMode)obj;
                int captureRequestCode = CaptureFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(screenBinding, "$this_setupControlPanel");
                Preconditions.checkParameterIsNotNull(model, "$model");
                TextView modeText = screenBinding.fifthButton;
                Preconditions.checkExpressionValueIsNotNull(mode, "mode");
                // Ordinal 0 picks the pro label and ordinal 1 the auto label. Any other ordinal
                // throws NoWhenBranchMatchedException, so a new FlashMode constant needs a branch
                // here and in the icon switch below.
                switch(mode.ordinal()) {
                    case 0:
                        resId = R.string.capture_mode_pro;
                        break;
                    case 1:
                        resId = R.string.capture_mode_auto;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }

                modeText.setText(resId);
                ImageView modeImage = screenBinding.imageButton;
                // This repeats the same ordinal mapping for the icon, so label and icon always
                // come from one mode.
                switch(mode.ordinal()) {
                    case 0:
                        resId = R.drawable.ic_buttons_capture_pro;
                        break;
                    case 1:
                        resId = R.drawable.ic_buttons_capture_auto;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }

                modeImage.setImageResource(resId);
                // A new listener is set on every emission, so a click always carries the latest
                // mode rather than the one seen first.
                screenBinding.fifthButton.setOnClickListener(new ImageItemClickListener(model, mode, 2));
                return;
            default:
                GalleryBinding galleryBinding = (GalleryBinding)binding;
                final androidx.fragment.app.Fragment galleryFragment = (GalleryFragment)target;
                // A null Boolean throws when it is unboxed below.
                Boolean hasImages = (Boolean)obj;
                int galleryRequestCode = GalleryFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(galleryBinding, "$this_onViewBound");
                Preconditions.checkParameterIsNotNull(galleryFragment, "this$0");
                TextView noImages = galleryBinding.noImages;
                Preconditions.checkExpressionValueIsNotNull(noImages, "noImages");
                // noImages is shown while hasImages is false; a null Boolean fails on unboxing.
                MathUtils.setVisible(noImages, hasImages ^ true);
                // The postponed enter transition is started only when images exist. With an empty
                // gallery this call is skipped.
                if (hasImages) {
                    galleryFragment.startPostponedEnterTransition();
                }

                return;
        }
    }

    /**
     * Chooses how binding and target are cast. Values other than 0 and 1 all take the gallery
     * path.
     */
    public final int kind;
    public final Object binding;
    public final Object target;
}

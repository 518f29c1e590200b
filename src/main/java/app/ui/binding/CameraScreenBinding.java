/*
 * Holds the capture screen's views, each under its layout name and again under the alias read by
 * the screen's observers. The constructor stores the given views and copies each into its alias
 * field, so both names refer to the same object. It then searches the root for two more views by
 * id. Because aliases share objects, a listener set through one name is seen through the other.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrirel.capture.R;
import com.renrirel.capture.ui.view.CameraPreviewLayout;

public final class CameraScreenBinding implements ViewBinding {
    public final FrameLayout root;

    public final ConstraintLayout constraintLayout;

    public final ImageButton shutterButton;

    public final Button cropButton;

    public final Button flashButton;

    public final Button legacyLoggerButton;

    public final Button modeButton;

    public final Button timerButton;

    public final MultiStateBinding multiStateLayout;

    public final ButtonPanelBinding buttonPanel;

    public final TextureView textureView;

    public final CameraPreviewLayout previewLayout;

    public final View view;

    /*
     * The same views under the names the capture screen's observers use: the layout ids of
     * fragment_capture, and firstButton/secondButton for the settings and capture buttons.
     */
    public final ConstraintLayout bottomBar;
    public final ImageButton btnCapture;
    public final Button btnChangeLens;
    public final Button btnOnboarding;
    public final Button btnSwitchCamera;
    public final MultiStateBinding exposureControls;
    public final ButtonPanelBinding notification;
    public final CameraPreviewLayout previewWidth;
    public final View overlay;
    public final Button firstButton;
    public final ImageButton secondButton;
    /** The capture mode button (btnSwitchMode) and its mode icon. */
    public final TextView fifthButton;
    public final ImageView imageButton;

    /**
     * The top bar; the inflater only checks that it is present, so it is looked up here.
     */
    public final LinearLayout topPanel;

    public CameraScreenBinding(FrameLayout rootView, ConstraintLayout constraintLayout2, ImageButton shutterButton2,
            Button cropButton2, Button flashButton2, Button legacyLoggerButton2, Button modeButton2, Button timerButton2,
            MultiStateBinding multiStateLayout2, ButtonPanelBinding buttonPanel2, TextureView textureView2,
            CameraPreviewLayout previewLayout2, View view2) {
        // The first group of assignments keeps the layout names; the second repeats the same
        // objects under alias names.
        this.root = rootView;
        this.constraintLayout = constraintLayout2;
        this.shutterButton = shutterButton2;
        this.cropButton = cropButton2;
        this.flashButton = flashButton2;
        this.legacyLoggerButton = legacyLoggerButton2;
        this.modeButton = modeButton2;
        this.timerButton = timerButton2;
        this.multiStateLayout = multiStateLayout2;
        this.buttonPanel = buttonPanel2;
        this.textureView = textureView2;
        this.previewLayout = previewLayout2;
        this.view = view2;
        this.bottomBar = constraintLayout2;
        this.btnCapture = shutterButton2;
        this.btnChangeLens = cropButton2;
        this.btnOnboarding = flashButton2;
        this.btnSwitchCamera = modeButton2;
        this.exposureControls = multiStateLayout2;
        this.notification = buttonPanel2;
        this.previewWidth = previewLayout2;
        this.overlay = view2;
        // The legacy logger button doubles as the settings button alias.
        this.firstButton = legacyLoggerButton2;
        // btnCapture and secondButton both point at the shutter button, so one widget is reachable
        // under three names.
        this.secondButton = shutterButton2;
        // findViewById searches only the root's subtree and returns null when the id is absent, so
        // the root must already contain the inflated top bar.
        this.topPanel = rootView.findViewById(R.id.topPanel);
        // A Button is a TextView, so the timer button fits this TextView alias.
        this.fifthButton = timerButton2;
        // Same lookup rule as topPanel: the field is null if the mode icon id is not under the
        // root.
        this.imageButton = rootView.findViewById(R.id.btnSwitchModeIcon);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

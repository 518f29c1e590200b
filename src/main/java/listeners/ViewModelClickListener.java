/*
 * Serves as the click listener for buttons across the capture, settings, onboarding and flash-list
 * screens by switching on kind: each kind casts target to its own type, checks it is non-null,
 * then either navigates from a fragment or invokes a callback held by the item or state. A
 * listener is built with a fixed pair, so kind and the target's type must match or the click
 * throws.
 */
package listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.renrirel.capture.R;
import com.renrirel.capture.ui.fragments.AppSettingsFragment;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.OnboardingIntroFragment;
import com.renrirel.capture.ui.fragments.PermissionsFragment;
import com.renrirel.capture.ui.fragments.SecondaryControlsFragment;

import app.actions.ActionItem;
import app.actions.SecondaryButtonState;
import app.capture.controls2.CaptureControls;
import app.capture.controls2.FocusState;
import app.capture.controls2.ConnectIconItem;
import app.capture.controls2.FreestandingConnectDevice;
import app.capture.controls2.GroupSection;
import app.capture.controls2.SingleFlashState;
import app.capture.controls2.LensState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener for several buttons; kind picks the behaviour and the type target must have.
 */
public class ViewModelClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; only 2 to 15 are handled.
     */
    public final int kind;
    /**
     * The fragment, item or state the chosen branch acts on; its type is fixed by kind.
     */
    public final Object target;

    public ViewModelClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 closes the app settings, 3, 8 and 10 run the item's action, 9 and 11 toggle a flash
     * list row, 4 opens the connect-device
     * screen, 12 starts the onboarding pager from the intro and 13 leaves the permissions screen
     * for the capture screen.
     */
    @Override
    public final void onClick(View view) {
        // Each case returns at its end, so no branch falls through into the next.
        switch (kind) {
            case 2:
                {
                    AppSettingsFragment fragment = (AppSettingsFragment) this.target;
                    // A null target fails here with a NullPointerException before any navigation
                    // or callback runs; the same check guards every branch.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Returns to the destination below the settings on the navigation stack.
                    FragmentKt.findNavController(fragment).navigateUp();
                    return;
                }
            case 3:
                {
                    ActionItem item = (ActionItem) this.target;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // The item owns what the button does; the listener only triggers it.
                    item.action.invoke();
                    return;
                }
            case 4:
                {
                    CaptureControlsFragment fragment = (CaptureControlsFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Action-only directions carry no arguments to the destination.
                    FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_to_connectDevice));
                    return;
                }
            case 5:
                {
                    CaptureControls controls = (CaptureControls) this.target;
                    Intrinsics.checkNotNullParameter(controls, "$focusState");
                    // Resets the exposure compensation set by scrolling.
                    controls.touchHandler.invoke();
                    return;
                }
            case 6:
                {
                    FocusState state = (FocusState) this.target;
                    Intrinsics.checkNotNullParameter(state, "$switchCameraState");
                    // Switches to the camera facing the other way, or does nothing while hidden.
                    state.callback.invoke();
                    return;
                }
            case 7:
                {
                    LensState state = (LensState) this.target;
                    Intrinsics.checkNotNullParameter(state, "$lensState");
                    // Switches to the next lens on the same side, or does nothing while hidden.
                    state.action.invoke();
                    return;
                }
            case 8:
                {
                    FreestandingConnectDevice item = (FreestandingConnectDevice) this.target;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // Same pattern as kind 3, for the freestanding connect-device item.
                    item.action.invoke();
                    return;
                }
            case 9:
                {
                    GroupSection section = (GroupSection) this.target;
                    Intrinsics.checkNotNullParameter(section, "$item");
                    // A click on the group row expands a collapsed group and collapses an expanded
                    // one.
                    section.onClick.invoke(section.group, Boolean.valueOf(!section.expanded));
                    return;
                }
            case 10:
                {
                    ConnectIconItem item = (ConnectIconItem) this.target;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // Same pattern as kind 3, for the connect-icon item.
                    item.action.invoke();
                    return;
                }
            case 11:
                {
                    SingleFlashState state = (SingleFlashState) this.target;
                    Intrinsics.checkNotNullParameter(state, "$item");
                    // A click on a single flash row turns its active flag over.
                    state.setActive.invoke(Boolean.valueOf(!state.isActive));
                    return;
                }
            case 12:
                {
                    OnboardingIntroFragment fragment = (OnboardingIntroFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_to_onboardingPager));
                    return;
                }
            case 13:
                {
                    PermissionsFragment fragment = (PermissionsFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Inside the onboarding pager the nav controller is the pager's, so this also
                    // closes the onboarding; the capture screen then checks what comes next.
                    FragmentKt.findNavController(fragment).popBackStack(R.id.captureFragment, false);
                    return;
                }
            case 14:
                {
                    SecondaryControlsFragment fragment = (SecondaryControlsFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The menu button expands or collapses the secondary settings.
                    fragment.getViewModel().toggleExpanded();
                    return;
                }
            case 15:
                {
                    // Runs the secondary button state's action the same way kind 3 runs an item's.
                    SecondaryButtonState state = (SecondaryButtonState) this.target;
                    Intrinsics.checkNotNullParameter(state, "$state");
                    state.action.invoke();
                    return;
                }
            default:
                // E.g. kind 0, 1 or 16 ends here, and the message names the bad kind.
                throw new IllegalArgumentException("Unknown click kind " + kind);
        }
    }
}

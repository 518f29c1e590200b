/*
 * Whatever kind it was built with, a click calls IncompatibleDeviceFragment's static
 * sendSupportEmail with the held fragment. The clicked view plays no part.
 */
package unnamed;

import android.view.View;

import com.renrirel.capture.calibration.ui.IncompatibleDeviceFragment;

/**
 * Click listener of the incompatible-device screen: kind 0 (the subtitle) and kind 1 (the contact
 * button) both open the support mail.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final IncompatibleDeviceFragment fragment;

    public ViewClickListener(int kind, IncompatibleDeviceFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The listener holds the fragment for as long as the listener lives.
        IncompatibleDeviceFragment.sendSupportEmail(fragment);
    }
}

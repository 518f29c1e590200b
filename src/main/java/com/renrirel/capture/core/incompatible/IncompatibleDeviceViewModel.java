package com.renrirel.capture.core.incompatible;

import android.os.Build;

import androidx.lifecycle.ViewModel;

/**
 * View model of the incompatible-device screen: the device's name, which the support mail names.
 */
public final class IncompatibleDeviceViewModel extends ViewModel {
    /**
     * Manufacturer and model, e.g. "Google Pixel 8".
     */
    public final String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
}

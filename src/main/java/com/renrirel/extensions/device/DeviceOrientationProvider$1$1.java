/*
 * Ties an orientation listener to a lifecycle: the listener held by the given OrientationListener
 * object is enabled when the owner is created and disabled when the owner is destroyed.
 */
package com.renrirel.extensions.device;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import orientation.OrientationListener;

public final class DeviceOrientationProvider$1$1 implements DefaultLifecycleObserver {
    public final OrientationListener provider;

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.provider.orientationListener.enable();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.provider.orientationListener.disable();
    }

    public DeviceOrientationProvider$1$1(OrientationListener energyGroup) {
        this.provider = energyGroup;
    }
}

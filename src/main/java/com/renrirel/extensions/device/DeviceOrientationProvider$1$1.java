package com.renrirel.extensions.device;

import androidx.lifecycle.k_2;
import androidx.lifecycle.l0_2;

import orientation.EnergyGroup;

/**
 * Lifecycle observer that ties the provider's orientation listener to an owner's lifecycle; the
 * two callbacks must stay paired so the listener is never left enabled.
 */
public final class DeviceOrientationProvider$1$1 implements k_2 {
    public final EnergyGroup provider;

    @Override
    public final void h(l0_2 owner) {
        // Starts orientation updates when this callback fires.
        this.provider.orientationListener.enable();
    }

    @Override
    public final void k(l0_2 owner) {
        // Stops the updates started in h, so sensor events stop reaching the listener.
        this.provider.orientationListener.disable();
    }

    public DeviceOrientationProvider$1$1(EnergyGroup energyGroup) {
        this.provider = energyGroup;
    }
}

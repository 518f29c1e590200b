/*
 * Builds BondedDeviceRepository for id 0 and VulkanImageConverter for id 2, each from the values
 * of its two providers cast to the constructor's parameter types.
 */
package app.devicemanagement;

import android.content.Context;

import app.bluetooth2.BleController;

import com.renrirel.vulkan.VulkanContext;
import com.renrirel.vulkan.VulkanImageConverter;

import javax.inject.Provider;

import providers.ServiceProvider;

/**
 * Two-provider switch factory of the application graph; id picks which constructor get() calls.
 */
public final class DeviceManagerFactory implements ServiceProvider {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public DeviceManagerFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Every call builds a new object from fresh provider values.
     */
    @Override
    public final Object get() {
        // Only ids 0 and 2 are handled; every other id, including 1, throws AssertionError
        // carrying the id, and only when get() is called.
        switch (this.id) {
            case 0:
                // A provider yielding another type fails here with ClassCastException, not when
                // the factory is built.
                return new BondedDeviceRepository((DeviceNameManager) this.firstProvider.get(), (BleController) this.secondProvider.get());
            case 2:
                return new VulkanImageConverter((VulkanContext) this.firstProvider.get(), (Context) this.secondProvider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}

/*
 * A Capability with a single getter that returns the device's DeviceModel.
 */
package devices;

import capabilities.Capability;

/**
 * The capability that tells a device's model.
 */
public interface ModelProviderSource extends Capability {
    DeviceModel getModel();
}

/*
 * Abstract, and constructible only through subclasses. It inherits id-based equality, so an
 * instance equals any DeviceModel whose id matches.
 */
package devices;

/**
 * The model family of flashes that have a capability registry (DeviceCapabilities adds
 * CapabilityRegistry only for these). Which model ids belong to the family is not known, so no id
 * is given here: no model that a device reports is one, and the registry stays off until the
 * family's ids are known.
 */
public abstract class PupDeviceModel extends DeviceModel {

    protected PupDeviceModel(int id) {
        super(id);
    }
}

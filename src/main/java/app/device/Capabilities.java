package app.device;

import capability.CapabilityGroup;

/**
 * Common base type for the capability groups.
 */
public abstract class Capabilities implements CapabilityGroup {
}

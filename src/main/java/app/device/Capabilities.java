/*
 * Abstract base for capability groups; it adds nothing to CapabilityGroup.
 */
package app.device;

import capabilities.CapabilityGroup;

public abstract class Capabilities implements CapabilityGroup {
}

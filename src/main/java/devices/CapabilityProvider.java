package devices;

/**
 * A device's capability set that a capability provider built (DeviceCapabilities' connected set):
 * capability.provider.CapabilityProvider under the name its users give it.
 */
public interface CapabilityProvider extends capability.provider.CapabilityProvider {
}

package app.device;

/**
 * A provider of a connected device's full capability set, as BluetoothDevice2's
 * capabilityProviders list holds them (the DI gives one: FlashDependencies, the
 * "deviceCapabilityProvider"); DeviceCapabilities builds the set from its services.
 */
public interface DependencyProvider {
}

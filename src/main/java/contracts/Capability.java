package contracts;

/**
 * The name the app.devices3 capabilities use for capabilities.Capability, one capability of a
 * connected device.
 */
public interface Capability extends capabilities.Capability {
}

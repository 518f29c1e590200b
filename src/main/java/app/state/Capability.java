package app.state;

/**
 * The name app.flash2.ReadPowerRoutine uses for capabilities.Capability,
 * one capability of a connected device.
 */
public interface Capability extends capabilities.Capability {
}

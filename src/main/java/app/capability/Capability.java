package app.capability;

/**
 * The name app.devicegroups.FlashModeMapper and FlashValueMapper use for capabilities.Capability,
 * one capability of a connected device.
 */
public interface Capability extends capabilities.Capability {
}

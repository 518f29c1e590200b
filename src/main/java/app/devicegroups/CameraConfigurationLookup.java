package app.devicegroups;

/**
 * Source of the last camera configurations used for TTL metering (implemented by ConfigurationMaps).
 */
public interface CameraConfigurationLookup {
}

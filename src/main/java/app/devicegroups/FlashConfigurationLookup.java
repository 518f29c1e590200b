package app.devicegroups;

/**
 * Source of the last flash configurations used for TTL metering (implemented by ConfigurationMaps).
 */
public interface FlashConfigurationLookup {
}

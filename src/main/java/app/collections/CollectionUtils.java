/*
 * Abstract with only a protected constructor, so it exists only as a subclass instance.
 */
package app.collections;

/**
 * Base of the TTL settings that fix part of a flash exposure: an exposure (ExposureSetting), flash
 * energies (EnergySetting) or a balance effect (BalancedTtlSetting).
 */
public abstract class CollectionUtils {
    protected CollectionUtils() {
    }
}

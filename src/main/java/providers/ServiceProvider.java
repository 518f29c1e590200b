package providers;

import inject.Provider;

/**
 * Provider subtype implemented here by InstanceProvider and MapProvider.
 */
public interface ServiceProvider extends Provider {
}

/*
 * Marker subtype of javax.inject.Provider, implemented by InstanceProvider and MapProvider.
 */
package providers;

import javax.inject.Provider;

public interface ServiceProvider extends Provider {
}

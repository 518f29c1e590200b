/*
 * Bundles the two last-TTL sources, a LastTtlConfigurationStore and a ConfigurationMaps, as final
 * fields so they can be passed together. Both constructor arguments must be non-null.
 */
package app.capture.camera;

import kotlin.jvm.internal.Intrinsics;

public final class LastTtlProviders {
    public final LastTtlConfigurationStore lastTtlCameraConfigurationProvider;
    /**
     * Typed as ConfigurationMaps, which implements FlashConfigurationLookup.
     */
    public final ConfigurationMaps lastTtlFlashConfigurationProvider;

    public LastTtlProviders(LastTtlConfigurationStore lastTtlCameraConfigurationProvider, ConfigurationMaps lastTtlFlashConfigurationProvider) {
        Intrinsics.checkNotNullParameter(lastTtlCameraConfigurationProvider, "lastTtlCameraConfigurationProvider");
        Intrinsics.checkNotNullParameter(lastTtlFlashConfigurationProvider, "lastTtlFlashConfigurationProvider");
        this.lastTtlCameraConfigurationProvider = lastTtlCameraConfigurationProvider;
        this.lastTtlFlashConfigurationProvider = lastTtlFlashConfigurationProvider;
    }


}

package app.capture.camera;

/**
 * Groups the stored camera configuration with the flash configuration maps under one owner.
 */
public final class LastTtlProviders {
    public final LastTtlConfigurationStore lastTtlCameraConfigurationProvider;
    public final ConfigurationMaps lastTtlFlashConfigurationProvider;

    public LastTtlProviders(LastTtlConfigurationStore lastTtlCameraConfigurationProvider, ConfigurationMaps lastTtlFlashConfigurationProvider) {
        xf.b_2.z(lastTtlCameraConfigurationProvider, "lastTtlCameraConfigurationProvider");
        xf.b_2.z(lastTtlFlashConfigurationProvider, "lastTtlFlashConfigurationProvider");
        this.lastTtlCameraConfigurationProvider = lastTtlCameraConfigurationProvider;
        this.lastTtlFlashConfigurationProvider = lastTtlFlashConfigurationProvider;
    }


}

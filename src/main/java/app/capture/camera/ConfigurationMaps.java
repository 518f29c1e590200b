/*
 * Implements four device-group lookup interfaces over two insertion-ordered maps, one for camera
 * configurations and one for flash configurations. Both maps are created empty for each instance
 * and never reassigned.
 */
package app.capture.camera;

import app.devicegroups.CameraConfigurationLookup;
import app.devicegroups.FlashConfigurationLookup;

import java.util.LinkedHashMap;

public final class ConfigurationMaps implements CameraConfigurationLookup, FlashConfigurationLookup, app.devicegroups.ManualPowerProvider, app.devicegroups.ManualTemperatureProvider {
    public final LinkedHashMap cameraConfigurations = new LinkedHashMap<>();
    public final LinkedHashMap flashConfigurations = new LinkedHashMap<>();
}

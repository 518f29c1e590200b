/*
 * Index-keyed factory whose type, fixed at construction, chooses which class get instantiates.
 * Indices 0 to 27 each map to one class and any other value falls to the default, giving 29
 * possible classes. Each get call returns a new instance, so any sharing or scoping has to come
 * from whatever wraps this factory.
 */
package camera;

import com.renrirel.vulkan.VulkanContext;

import app.capture.controls2.ControlVisibilityState;

import app.coroutine2.CaptureModeSetting;

import app.coroutine2.FlashDependencies;

import app.camera.metering.AeStateMapper;

import app.camera.metering.AfStateMapper;

import app.camera.metering.AwbStateMapper;

import app.camera.CaptureOptions;

import app.mode.CaptureStorage;

import exposure.ExposureStorage;

import exposure.WhiteBalanceStorage;

import app.devicegroups.PowerStorage;

import app.devicegroups.ManualTemperatureStorage;

import app.capture.camera.LastTtlConfigurationStore;

import app.capture.camera.ConfigurationMaps;

import camera.capture3.CaptureMatcher;

import app.capture.ShutterLightCalculator;

import app.colorconfig.ColorConfigurationResolver;

import app.onboarding.OnboardingNone;

import app.support.SupportEndpoints;

import app.energy.LightChannelCoefficients;

import flash.ttl.SearchSession;

import preferences.PreferenceStore;

import preferences.PreferenceCache;

import sessions.SessionRepository;

import devices.DeviceRegistry;

import devices.DeviceRepository;

import help.HelpContent;
import dagger.internal.Factory;

public final class TtlServiceFactory implements Factory {
    /**
     * Read on every get call; it is never changed after construction, so each factory object
     * always produces the same class.
     */
    public final int type;

    public TtlServiceFactory(int i) {
        this.type = i;
    }

    // Creates a new instance of the dependency registered under this index.
    public final Object get() {
        // Callers and this switch must agree on the numbering: renumbering a case changes what
        // every factory built with that index produces.
        switch (this.type) {
            case 0:
                // Index 0 yields the reader provider used with ImageReaderCaptureSurface.
                return new ImageReaderProvider();
            case 1:
                return new PreferenceStore();
            case 2:
                return new PreferenceCache();
            case 3:
                return new SessionRepository();
            case 4:
                return new AeStateMapper();
            case 5:
                return new AfStateMapper();
            case 6:
                return new AwbStateMapper();
            case 7:
                return new CaptureOptions();
            case 8:
                return new CaptureModeSetting();
            case 9:
                return new FlashDependencies();
            case 10:
                return new CaptureStorage();
            case 11:
                return new ExposureStorage();
            case 12:
                return new WhiteBalanceStorage();
            case 13:
                return new PowerStorage();
            case 14:
                return new ManualTemperatureStorage();
            case 15:
                return new DeviceRegistry();
            case 16:
                return new DeviceRepository();
            case 17:
                return new LastTtlConfigurationStore();
            case 18:
                return new ConfigurationMaps();
            case 19:
                return new CaptureMatcher();
            case 20:
                return new ShutterLightCalculator();
            case 21:
                return new ColorConfigurationResolver();
            case 22:
                return new OnboardingNone();
            case 23:
                return new ControlVisibilityState();
            case 24:
                return new SupportEndpoints();
            case 25:
                return new HelpContent();
            case 26:
                return new LightChannelCoefficients();
            case 27:
                return new SearchSession();
            // Every index outside 0 to 27, negatives included, ends up here and yields a
            // VulkanContext.
            default:
                return new VulkanContext();
        }
    }
}

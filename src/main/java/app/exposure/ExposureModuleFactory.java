/*
 * Serves as one provider class for fourteen different objects: caseIndex, fixed at construction,
 * picks which constructor get calls, and the four injected providers supply that constructor's
 * four arguments in order. Each get call resolves the four providers again and returns a new
 * instance. The providers carry no type of their own, and every branch casts their values to the
 * types its constructor needs. A provider wired for another case therefore fails with a
 * ClassCastException when get runs. create builds only the ImageGalleryViewModel variant.
 */
package app.exposure;

import android.content.Context;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.os.Vibrator;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

import app.camera.failure.CalibrationStateStore;

import app.camera.device.FrameSink;

import kotlinx.serialization.json.Json;

import app.capture.CaptureOrchestrator;

import app.gallery2.ImageGalleryViewModel;

import camera.threading.CameraComponents;
import camera.threading.SensorDispatchers;

import app.flash2.FlashLifecycleScope;

import orientation.OrientationListener;

import app.colorconfig.FlashStateHolder;
import app.colorconfig.ModeSettingsRepository;
import app.colorconfig.SmartModeSettingsProvider;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.CaptureModeSetting;
import app.coroutine2.FlashVideoLightController;

import app.onboarding.OnboardingManager;

import permission.PermissionCache;

import storage.PreferencesStore;

import app.bluetooth2.BleController;

import app.devicegroups.ManualPowerCoordinator;
import app.devicegroups.ManualPowerProvider;
import app.devicegroups.PowerStorage;
import app.devicegroups.TemperatureCoordinator;

import app.flow2.PermissionViewModel;

import app.loader.FlashGroupViewModel;

import app.camera2.CameraOperations;

import app.prefs.ContextHolder;

import shake.ShakeThemeController;
import shake.ThemeManager;

import viewmodels.CaptureViewModel;

import app.devices3.CombinedDeviceTypes;
import devices.DeviceModelProvider;

import providers.ServiceProvider;

import app.camera3.PreviewDependencies;
import app.camera3.PreviewSizeChooser;
import app.camera3.ViewConfigurationProvider;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import app.imagecache.ImageCache;
import app.imagecache.MediaQueryConfig;

import app.devicemanagement.BondedDeviceRepository;
import app.devicemanagement.DescriptionRepository;
import app.devicemanagement.DeviceNameManager;
import app.devicemanagement.DeviceRepositories;

public final class ExposureModuleFactory implements ServiceProvider {
    /**
     * Their meaning depends on caseIndex: for case 0, provider1 to provider4 supply the
     * FlashSource, CoroutineScope, CameraManager and CameraOperations of CameraExposureState.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    /**
     * Values 0 to 12 select a named case; any other value, negative ones included, falls to the
     * default branch, which builds DeviceRepositories.
     */
    public final int caseIndex;

    public ExposureModuleFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, int caseIndex) {
        this.caseIndex = caseIndex;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    /**
     * Always uses case 11, so the providers must yield Context, MediaQueryConfig,
     * SensorDispatchers and ImageCache in that order; every other case is reachable only through
     * the constructor.
     */
    public static ExposureModuleFactory create(Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
        return new ExposureModuleFactory(provider1, provider2, provider3, provider4, 11);
    }

    @Override
    public final Object get() {
        // Provider values are fetched in argument order, provider1 first, immediately before the
        // chosen constructor runs.
        switch (this.caseIndex) {
            case 0:
                return new CameraExposureState((FlashSource) this.provider1.get(), (CoroutineScope) this.provider2.get(), (CameraManager) this.provider3.get(), (CameraOperations) this.provider4.get());
            case 1:
                return new PreviewDependencies((CameraManager) this.provider1.get(), (ViewConfigurationProvider) this.provider2.get(), (FrameSink) this.provider3.get(), (PreviewSizeChooser) this.provider4.get());
            case 2:
                return new FlashVideoLightController((CaptureModeSetting) this.provider1.get(), (TemperatureCoordinator) this.provider2.get(), (FlashGroupViewModel) this.provider3.get(), (CoroutineScope) this.provider4.get());
            case 3:
                return new ManualPowerCoordinator((PowerStorage) this.provider1.get(), (ManualPowerProvider) this.provider2.get(), (CaptureFlashController) this.provider3.get(), (CoroutineScope) this.provider4.get());
            case 4:
                // Two classes share the simple name FlashVideoLightController: this case builds
                // the app.capture one, and its first argument is the app.coroutine2 one that case
                // 2 builds.
                return new app.capture.FlashVideoLightController((FlashVideoLightController) this.provider1.get(), (CaptureOrchestrator) this.provider2.get(), (app.flash2.FlashStateHolder) this.provider3.get(), (CoroutineScope) this.provider4.get());
            case 5:
                return new FlashLifecycleScope((LifecycleOwner) this.provider1.get(), (CombinedDeviceTypes) this.provider2.get(), (BleController) this.provider3.get(), (CoroutineScope) this.provider4.get());
            case 6:
                return new ModeSettingsRepository((FlashStateHolder) this.provider1.get(), (SmartModeSettingsProvider) this.provider2.get(), (CaptureModeSetting) this.provider3.get(), (CoroutineScope) this.provider4.get());
            case 7:
                return new PermissionViewModel((Context) this.provider1.get(), (BleController) this.provider2.get(), (PermissionCache) this.provider3.get(), (LocationManager) this.provider4.get());
            case 8:
                return new ShakeThemeController((LifecycleOwner) this.provider1.get(), (SensorManager) this.provider2.get(), (Vibrator) this.provider3.get(), (ThemeManager) this.provider4.get());
            case 9:
                return new CaptureViewModel((Context) this.provider1.get(), (PreferencesStore) this.provider2.get(), (OnboardingManager) this.provider3.get(), (CalibrationStateStore) this.provider4.get());
            case 10:
                return new OrientationListener((CameraComponents) this.provider1.get(), (Context) this.provider2.get(), (LifecycleOwner) this.provider3.get(), (WindowManager) this.provider4.get());
            case 11:
                return new ImageGalleryViewModel((Context) this.provider1.get(), (MediaQueryConfig) this.provider2.get(), (SensorDispatchers) this.provider3.get(), (ImageCache) this.provider4.get());
            case 12:
                // The DescriptionRepository built here is the type the default branch expects from
                // provider2.
                return new DescriptionRepository((SensorDispatchers) this.provider1.get(), (CoroutineScope) this.provider2.get(), (ContextHolder) this.provider3.get(), (Json) this.provider4.get());
            default:
                return new DeviceRepositories((BondedDeviceRepository) this.provider1.get(), (DescriptionRepository) this.provider2.get(), (DeviceNameManager) this.provider3.get(), (DeviceModelProvider) this.provider4.get());
        }
    }
}

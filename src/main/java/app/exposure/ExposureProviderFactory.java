/*
 * Builds, on each get(), one object of the type that factoryId selects: ids 0 to 18 each name one
 * constructor, and any other id falls to the default. Every case reads each provider exactly once,
 * and Java evaluates arguments left to right, so dependency1 is resolved before dependency2 and
 * dependency2 before dependency3. No state is shared between calls; the factory keeps only the id
 * and the three providers it was given.
 */
package app.exposure;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import app.actions.ActionRouter;
import app.calibration.CalibrationDataProvider;
import app.camera.capture.CameraSizeProvider;
import app.camera.device2.CameraDeviceController;
import app.camera.device2.StateFlowHolder;
import app.camera2.CameraOperations;
import app.capture.CaptureOrchestrator;
import app.capture.CaptureState;
import app.capture.KeyEventHandler;
import app.capture.camera.RawCaptureStateStore;
import app.capture.controls2.CameraSessionController;
import app.capture.controls2.ControlVisibilityState;
import app.capture.controls2.NotificationObserver;
import app.colorconfig.ColorTempCalculator;
import app.colorconfig.SmartModeSettingsProvider;
import app.coroutine2.CaptureFlashController;
import app.coroutine2.CaptureModeSetting;
import app.device.DeviceConfigHolder;
import app.devicegroups.TemperatureCoordinator;
import app.devicegroups.RangeProvider;
import app.devicemanagement.DeviceDiscovery;
import app.devicemanagement.DeviceRepositories;
import app.devices3.CombinedDeviceTypes;
import app.flash2.FlashFactoryHolder;
import app.flash2.FlashStateHolder;
import app.gallery2.GalleryViewModel;
import app.imagecache.ImageCache;
import app.imagecache.ImageContext;
import app.imagecache.ImageReader2;
import app.loader.FlashEffectSetting;
import app.loader.WarmthEffectSetting;
import app.mode.CaptureController;
import app.mode.CaptureStorage;
import app.onboarding.NavigationEvent;
import app.onboarding.OnboardingManager;
import app.render.RenderHost;

import camera.ImageReaderProvider;
import camera.calibration.CameraEligibilityFilter;
import camera.threading.CameraComponents;
import camera.threading.SensorDispatchers;

import com.renrirel.capture.calibration.repository.source.AssetCalibrationReader;
import com.renrirel.capture.calibration.repository.source.CalibrationRepository;
import com.renrirel.vulkan.VulkanContext;
import com.renrirel.vulkan.VulkanImageIntensityExtractor;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.android.HandlerDispatcher;

import exposure.ExposureSetting;

import flash.ttl.ExposureModel;

import analytics.AnalyticsTracker;

import javax.inject.Provider;

import permission.PermissionCache;

import kotlinx.serialization.json.Json;

import providers.ServiceProvider;

/**
 * A single factory class serves many bindings. factoryId picks which object get() builds, and the
 * three providers supply its constructor arguments.
 */
public final class ExposureProviderFactory implements ServiceProvider
{
   /**
    * Fixed at construction, so one factory instance always builds the same type.
    */
   public final int factoryId;
   public final Provider dependency1;
   public final Provider dependency2;
   public final Provider dependency3;

   /**
    * factoryId must match the case for the object this binding expects. The providers must be
    * supplied in the argument order that case uses.
    */
   public ExposureProviderFactory(Provider dependency1, Provider dependency2, Provider dependency3, int factoryId)
   {
      this.factoryId = factoryId;
      this.dependency1 = dependency1;
      this.dependency2 = dependency2;
      this.dependency3 = dependency3;
   }

   /**
    * Providers are resolved only here, not in the constructor. Building the factory therefore
    * creates no dependencies. Every call builds a new object.
    */
   public final Object get()
   {
      // Local copies of the final fields; the switch reads them instead of the fields.
      Provider provider3 = this.dependency3;
      Provider provider2 = this.dependency2;
      Provider provider1 = this.dependency1;

      // Each case casts provider results to fixed types. A provider returning the wrong type
      // throws ClassCastException on get(), not when the factory is built.
      switch (factoryId)
      {
         // Case 0 expects the session, the scope and the mapper, in the same order as the
         // CameraSessionHolder constructor checks them.
         case 0:
            return new CameraSessionHolder((CameraOperations) provider1.get(),
               (CoroutineScope) provider2.get(), (CaptureResultMapper) provider3.get());
         // Takes the dispatcher form of the handler, while case 2 takes a plain Handler; a
         // provider of one can't stand in for the other.
         case 1:
            return new CameraDeviceController((StateFlowHolder) provider1.get(),
               (HandlerDispatcher) provider2.get(), (CoroutineScope) provider3.get());
         case 2:
            return new CameraSizeProvider(
               (CameraManager) provider1.get(), (Handler) provider2.get(),
               (ImageReaderProvider) provider3.get());
         // CameraManager is first here and in case 2, but second in case 5.
         case 3:
            return new CameraEligibilityFilter((CameraManager) provider1.get(),
               (CalibrationDataProvider) provider2.get(), (CoroutineScope) provider3.get());
         case 4:
            // Here the Context comes third. In cases 13 and 17 it comes first, and in case 14 it
            // comes second.
            return new AssetCalibrationReader((Json) provider1.get(),
               (SensorDispatchers) provider2.get(), (Context) provider3.get());
         case 5:
            return new CalibrationRepository((PermissionCache) provider1.get(),
               (CameraManager) provider2.get(), (CoroutineScope) provider3.get());
         // Builds the CaptureFlashController type that case 8 takes first, and takes the
         // app.flash2 FlashStateHolder type that case 10 builds.
         case 6:
            return new CaptureFlashController((CaptureModeSetting) provider1.get(),
               (FlashStateHolder) provider2.get(), (CoroutineScope) provider3.get());
         // CaptureModeSetting is second here but first in case 6; ExposureSetting is third here
         // and in case 11.
         case 7:
            return new CaptureController((CaptureStorage) provider1.get(),
               (CaptureModeSetting) provider2.get(), (ExposureSetting) provider3.get());
         case 8:
            return new TemperatureCoordinator((CaptureFlashController) provider1.get(),
               (RangeProvider) provider2.get(), (CoroutineScope) provider3.get());
         // The first provider must yield keys.KeyEventHandler, a different class from the
         // app.capture KeyEventHandler built here despite the shared simple name.
         case 9:
            return new KeyEventHandler((keys.KeyEventHandler) provider1.get(),
               (CaptureOrchestrator) provider2.get(), (CoroutineScope) provider3.get());
         // The scope is second here rather than third, so this binding can't reuse the provider
         // order of the cases that end with a scope.
         case 10:
            return new FlashStateHolder((CombinedDeviceTypes) provider1.get(),
               (CoroutineScope) provider2.get(), (FlashFactoryHolder) provider3.get());
         // Takes app.coroutine2.FlashStateHolder, not the app.flash2 class imported above that
         // case 10 builds; a provider of the latter fails the cast.
         case 11:
            return new ColorTempCalculator(
               (ExposureModel) provider1.get(), (app.coroutine2.FlashStateHolder) provider2.get(),
               (ExposureSetting) provider3.get());
         // The FlashStateHolder here is the app.flash2 class, the same type case 10 builds.
         case 12:
            return new SmartModeSettingsProvider((WarmthEffectSetting) provider1.get(),
               (FlashEffectSetting) provider2.get(), (FlashStateHolder) provider3.get());
         // No scope is passed in this case, and the Context comes first.
         case 13:
            return new OnboardingManager((Context) provider1.get(),
               (RenderHost) provider2.get(), (NavigationEvent) provider3.get());
         case 14:
            // Argument order differs from case to case, so reordering providers at a binding site
            // silently changes which value lands where.
            return new ActionRouter(
               (CameraSessionController) provider1.get(), (Context) provider2.get(),
               (RawCaptureStateStore) provider3.get());
         // CaptureOrchestrator is second here and in case 9, and both cases end with a scope.
         case 15:
            return new NotificationObserver(
               (ControlVisibilityState) provider1.get(), (CaptureOrchestrator) provider2.get(),
               (CoroutineScope) provider3.get());
         // The scope comes first here, the reverse of most cases; this builds the ImageCache type
         // that case 17 takes second.
         case 16:
            return new ImageCache((CoroutineScope) provider1.get(),
               (ImageReader2) provider2.get(),
               (ImageContext) provider3.get());
         case 17:
            return new GalleryViewModel((Context) provider1.get(),
               (ImageCache) provider2.get(),
               (AnalyticsTracker) provider3.get());
         case 18:
            return new DeviceDiscovery((DeviceRepositories) provider1.get(),
               (DeviceConfigHolder) provider2.get(), (CoroutineScope) provider3.get());
         // Any id outside 0 to 18, including negatives, builds VulkanImageIntensityExtractor. A
         // new case must be added before this default, or its id will land here.
         default:
            return new VulkanImageIntensityExtractor((CameraComponents) provider1.get(),
               (VulkanContext) provider2.get(), (Context) provider3.get());
      }
   }
}

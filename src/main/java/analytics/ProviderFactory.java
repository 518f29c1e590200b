/*
 * A two-dependency factory: the id chosen at construction selects which object get() builds, and
 * the first and second providers supply that constructor's two arguments in that order. Each get()
 * calls both providers again and constructs a new object. Several cases build types that other
 * cases take as arguments, such as ImageSaver and ExifMetadataCodec.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;

import androidx.lifecycle.LifecycleOwner;

import auth.FirebaseAuthenticator;
import app.exposure.CameraSessionHolder;
import app.exposure.CameraExposureState;
import worker.WorkerFactory;
import app.bluetooth2.BleController;
import app.bluetooth.ConnectionFlowHolder;
import camera.calibration.CameraEligibilityFilter;
import camera.calibration.ShutterCalibrationSelector;
import app.calibration.CalibrationDataProvider;
import app.camera2.JpegOrientationApplier;
import app.camera2.CameraOperations;
import app.capture.controls2.CameraIdSelector;
import app.capture.controls2.CameraSessionController;
import app.capture.controls2.SessionControlsAdapter;
import app.capture.camera.CameraSetup;
import app.capture.camera.CameraStateProvider;
import app.capture.camera.ConfigurationMaps;
import app.capture.camera.LastTtlConfigurationStore;
import app.capture.camera.LastTtlProviders;
import app.capture.camera.RawCaptureStateStore;
import app.capture2.SchedulerFactory;
import app.capture2.CaptureControllerFactory;
import app.capture2.FrameDurationSchedulerFactory;
import app.colorconfig.WbDependencies;
import app.colorconfig.ColorConfigurationResolver;
import com.google.firebase.auth.FirebaseAuth;
import kotlinx.coroutines.CoroutineScope;
import devices.DeviceModelProvider;
import config.BuildConfigProvider;
import app.device.metadata.ExifMetadataCodec;
import exposure.ExposureSetting;
import exposure.IsoControl;
import exposure.ShutterControl;
import app.coroutine2.CaptureFlashController;
import app.coroutine2.FlashStateHolder;
import app.coroutine2.FlashAvailabilityProvider;
import app.loader.FlashGroupViewModel;
import kotlinx.serialization.json.Json;
import camera.CameraId;
import camera.capture3.CaptureBackend;
import camera.capture3.ImageSaver;
import camera.capture3.ImageWriteChannel;
import camera.capture3.PrivateImageConverter;
import providers.ServiceProvider;
import app.camera.metering.AeStateMapper;
import app.camera.metering.FlashConfig;
import app.camera.metering.AwbStateMapper;
import app.camera.metering.FlashMeteringSettings;
import app.camera.metering.MeteringController;
import orientation.OrientationListener;
import app.camera.failure.CalibrationStateStore;
import javax.inject.Provider;
import app.actions.FeedbackViewModel;
import app.imagecache.ImageContext;
import app.control.FocusScroller;
import app.flow2.OnboardingViewModel;
import app.capture.ExposureCalculator;
import app.capture.ShutterLightCalculator;
import storage.PreferencesStore;
import camera.threading.CameraComponents;
import camera.threading.SensorDispatchers;
import com.google.android.play.core.appupdate.AppUpdateManager;
import app.update.AppUpdateRepository;
import camera.color2.WhiteBalanceSession;

import java.util.Map;

public final class ProviderFactory implements ServiceProvider {
   /**
    * Picks the case in get(); it is fixed after construction.
    */
   public final int id;
   /**
    * Supplies the first constructor argument. Swapping the two providers makes the casts fail with
    * ClassCastException unless both happen to yield compatible types.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;

   // Builds the dependency selected by id from the two providers.
   @Override
   public final Object get() {
      // The first provider's get() runs before the second's, because Java evaluates constructor
      // arguments left to right; this matters only if the providers have side effects.
      switch(id) {
      case 0:
         // Takes the Firebase logger first and the Facebook logger second, the types ModuleFactory
         // ids 1 and 0 build; the listener keeps this order when forwarding events.
         return new CompositeAnalyticsListener((FirebaseEventLogger)firstProvider.get(), (FacebookEventLogger)secondProvider.get());
      case 1:
         return new ConnectionFlowHolder((BleController)firstProvider.get(), (CoroutineScope)secondProvider.get());
      case 2:
         return new JpegOrientationApplier((CameraManager)firstProvider.get(), (OrientationListener)secondProvider.get());
      case 3:
         return new FlashConfig((CameraOperations)firstProvider.get(), (AeStateMapper)secondProvider.get());
      case 4:
         return new FlashMeteringSettings((CameraOperations)firstProvider.get(), (AwbStateMapper)secondProvider.get());
      case 5:
         return new SchedulerFactory((CaptureControllerFactory)firstProvider.get(), (FrameDurationSchedulerFactory)secondProvider.get());
      case 6:
         return new CalibrationStateStore((CalibrationDataProvider)firstProvider.get(), (SharedPreferences)secondProvider.get());
      case 7:
         // Id 20 takes the ShutterCalibrationSelector that this case builds as its first argument.
         return new ShutterCalibrationSelector((CameraId)firstProvider.get(), (CalibrationDataProvider)secondProvider.get());
      case 8:
         return new FlashStateHolder((FlashAvailabilityProvider)firstProvider.get(), (CoroutineScope)secondProvider.get());
      case 9:
         // IsoControl and ShutterControl, ids 9 and 10, take the same two argument types, so one
         // pair of providers fits either id.
         return new IsoControl((ExposureSetting)firstProvider.get(), (CameraExposureState)secondProvider.get());
      case 10:
         return new ShutterControl((ExposureSetting)firstProvider.get(), (CameraExposureState)secondProvider.get());
      case 11:
         // Ids 1, 8, 11, 17, 25 and 26 take a CoroutineScope as the second argument, while id 12
         // takes it first.
         return new FlashGroupViewModel((CaptureFlashController)firstProvider.get(), (CoroutineScope)secondProvider.get());
      case 12:
         return new FirebaseAuthenticator((CoroutineScope)firstProvider.get(), (FirebaseAuth)secondProvider.get());
      case 13:
         return new CameraStateProvider((CameraSessionHolder)firstProvider.get(), (WhiteBalanceSession)secondProvider.get());
      case 14:
         // Id 16 builds the RawCaptureStateStore this constructor takes, from SharedPreferences
         // first and CameraManager second, the opposite position of this case's CameraManager
         // argument.
         return new CameraSetup((CameraManager)firstProvider.get(), (RawCaptureStateStore)secondProvider.get());
      case 15:
         return new LastTtlProviders((LastTtlConfigurationStore)firstProvider.get(), (ConfigurationMaps)secondProvider.get());
      case 16:
         return new RawCaptureStateStore((SharedPreferences)firstProvider.get(), (CameraManager)secondProvider.get());
      case 17:
         return new FocusScroller((MeteringController)firstProvider.get(), (CoroutineScope)secondProvider.get());
      case 18:
         // ImageWriteChannel needs an ImageSaver, which id 19 builds from a PrivateImageConverter
         // and the ExifMetadataCodec built by id 27.
         return new ImageWriteChannel((CaptureBackend)firstProvider.get(), (ImageSaver)secondProvider.get());
      case 19:
         return new ImageSaver((PrivateImageConverter)firstProvider.get(), (ExifMetadataCodec)secondProvider.get());
      case 20:
         return new ExposureCalculator((ShutterCalibrationSelector)firstProvider.get(), (ShutterLightCalculator)secondProvider.get());
      case 21:
         return new AppUpdateRepository((AppUpdateManager)firstProvider.get(), (LifecycleOwner)secondProvider.get());
      case 22:
         return new WbDependencies((ColorConfigurationResolver)firstProvider.get(), (WhiteBalanceSession)secondProvider.get());
      case 23:
         return new OnboardingViewModel((Context)firstProvider.get(), (PreferencesStore)secondProvider.get());
      case 24:
         return new FeedbackViewModel((Context)firstProvider.get(), (BuildConfigProvider)secondProvider.get());
      case 25:
         return new SessionControlsAdapter((CameraSessionController)firstProvider.get(), (CoroutineScope)secondProvider.get());
      case 26:
         return new CameraIdSelector((CameraEligibilityFilter)firstProvider.get(), (CoroutineScope)secondProvider.get());
      case 27:
         return new ExifMetadataCodec((Json)firstProvider.get(), (DeviceModelProvider)secondProvider.get());
      case 28:
         // The Map cast is unchecked, so its key and value types are not checked here.
         return new WorkerFactory((CameraComponents)firstProvider.get(), (Map)secondProvider.get());
      // Any id not listed, such as 29 or -1, falls through to ImageContext instead of failing, so
      // a wrong id still yields an object.
      default:
         return new ImageContext((Context)firstProvider.get(), (SensorDispatchers)secondProvider.get());
      }
   }

   /**
    * Providers come first and the id last, unlike the field order; id is not range checked.
    */
   public ProviderFactory(Provider firstProvider, Provider secondProvider, int id) {
      this.id = id;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   /**
    * Fixes the id at 23, so get() builds an OnboardingViewModel from a Context and a
    * PreferencesStore; ModuleFactory.create builds that PreferencesStore type with its own fixed
    * id 19.
    */
   public static ProviderFactory create(Provider firstProvider, Provider secondProvider) {
      return new ProviderFactory(firstProvider, secondProvider, 23);
   }
}

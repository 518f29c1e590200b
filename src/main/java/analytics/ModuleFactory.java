/*
 * A single-dependency factory: the id fixed at construction picks which object get() builds, and
 * the one Provider supplies that object's constructor argument. Each call to get() asks the
 * provider again and constructs a new object, so every call returns a fresh instance. If the
 * provider's value does not match the cast for the chosen id, get() fails with ClassCastException.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.view.WindowManager;

import gallery.GalleryAnalyticsTracker;
import camera.calibration.CalibrationDataHolder;
import camera.calibration.CalibrationValueSource;
import camera.calibration.CameraEligibilityFilter;
import camera.calibration.CameraSettingsLookup;
import app.calibration.CalibrationDataProvider;
import app.camera2.CameraManagerHolder;
import app.camera2.CameraOperations;
import app.capture.controls2.FlashTemperatureHolder;
import app.coroutines.SensorConfig;
import app.capture.camera.CaptureSurfaceHolder;
import app.capture2.ImageRouter;
import app.colorconfig.ModeSettingsRepository;
import camera.capture.CaptureSettingsRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlinx.coroutines.CoroutineDispatcher;
import app.device2.DeviceInfoLogger;
import app.devices3.NavStateRegistry;
import app.gallery2.LinkViewModel;
import app.cameras.SupportedCamerasHolder;
import com.facebook.appevents.AppEventsLogger;
import app.energy.CoefficientProvider;
import app.energy.EnergyCoefficientHolder;
import app.devices3.CombinedDeviceTypes;
import camera.ImageReaderProvider;
import camera.SessionConfigurationFactory;
import camera.capture3.PrivateImageConverter;
import providers.ServiceProvider;
import app.flash2.FlashStateHolder;
import app.devicegroups.TemperatureCoordinator2;
import permission.PermissionCache;
import app.camera3.CoordinateSystemHelper;
import app.camera3.PreviewSizeChooser;
import app.camera3.ViewConfigurationProvider;
import app.camera3.ViewTransformer;
import javax.inject.Provider;
import app.channel.PupChannelFactory;
import app.capture.FlashManagerHolder;
import storage.PreferencesStore;
import shake.ThemeManager;
import app.devicemanagement.DeviceNameManager;
import app.prefs.Preferences;
import camera.capture2.DeviceEventListener;
import camera.color2.CameraColorProcessor;
import camera.color2.CameraSettingsSource;

import java.util.List;

public final class ModuleFactory implements ServiceProvider {
   /**
    * Selects the case in get(); it never changes after construction.
    */
   public final int id;
   /**
    * Source of the single constructor argument. Its value is cast to whatever type the selected
    * case needs, so its type must match the id it is paired with.
    */
   public final Provider provider;

   // Builds the dependency selected by id from the single provider.
   @Override
   public final Object get() {
      // Ids 0 and 1 build the Facebook and Firebase logger types that ProviderFactory id 0 takes.
      switch(id) {
      case 0:
         return new FacebookEventLogger((AppEventsLogger)this.provider.get());
      case 1:
         return new FirebaseEventLogger((FirebaseAnalytics)this.provider.get());
      case 2:
         return new SessionConfigurationFactory((Handler)this.provider.get());
      case 3:
         return new CameraManagerHolder((CameraManager)this.provider.get());
      case 4:
         return new CameraColorProcessor((CameraSettingsSource)this.provider.get());
      case 5:
         return new CoordinateSystemHelper((CameraManager)this.provider.get());
      case 6:
         return new PreviewSizeChooser((CoordinateSystemHelper)this.provider.get());
      case 7:
         return new ViewTransformer((CoordinateSystemHelper)this.provider.get());
      case 8:
         return new ViewConfigurationProvider((WindowManager)this.provider.get());
      case 9:
         return new ImageRouter((Handler)this.provider.get());
      case 10:
         return new SupportedCamerasHolder((CameraEligibilityFilter)this.provider.get());
      case 11:
         return new CalibrationDataHolder((CalibrationDataProvider)this.provider.get());
      case 12:
         return new CalibrationValueSource((CalibrationDataProvider)this.provider.get());
      case 13:
         return new CameraSettingsLookup((CalibrationDataProvider)this.provider.get());
      case 14:
         return new CaptureSurfaceHolder((ImageReaderProvider)this.provider.get());
      case 15:
         // Unlike the other cases, this passes the provider itself rather than its current value,
         // so get() is not called on it here.
         return new PrivateImageConverter(this.provider);
      case 16:
         return new SensorConfig((CameraOperations)this.provider.get());
      case 17:
         return new FlashManagerHolder((FlashStateHolder)this.provider.get());
      case 18:
         return new CaptureSettingsRepository((ModeSettingsRepository)this.provider.get());
      case 19:
         return new PreferencesStore((SharedPreferences)this.provider.get());
      case 20:
         return new ThemeManager((SharedPreferences)this.provider.get());
      case 21:
         return new FlashTemperatureHolder((TemperatureCoordinator2)this.provider.get());
      case 22:
         return new PermissionCache((Context)this.provider.get());
      case 23:
         return new GalleryAnalyticsTracker((DeviceEventListener)this.provider.get());
      case 24:
         return new LinkViewModel((Context)this.provider.get());
      case 25:
         // This case ignores the provider entirely, so any provider, even one that cannot produce
         // a value, works for id 25.
         return new PupChannelFactory();
      case 26:
         // The List cast is unchecked, so a list with the wrong element type is not caught here.
         return new CombinedDeviceTypes((List)this.provider.get());
      case 27:
         return new DeviceNameManager((Preferences)this.provider.get());
      case 28:
         return new EnergyCoefficientHolder((CoefficientProvider)this.provider.get());
      // Any id not listed, for example 29 or -1, falls through to this case and builds a
      // NavStateRegistry rather than failing.
      default:
         return new NavStateRegistry((DeviceInfoLogger)this.provider.get());
      }
   }

   /**
    * Arguments come in provider, id order, the reverse of the field declarations; no range check
    * is done on id.
    */
   public ModuleFactory(Provider provider, int id) {
      this.id = id;
      this.provider = provider;
   }

   /**
    * Fixes the id at 19, so get() builds a PreferencesStore and the provider must yield
    * SharedPreferences.
    */
   public static ModuleFactory create(Provider provider) {
      return new ModuleFactory(provider, 19);
   }
}

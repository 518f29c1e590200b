/*
 * Resolves one of twenty dependencies through a single get(): ids 0 to 18 each have a branch, and
 * every other id takes a default branch. The id is fixed at construction. Each branch takes its
 * input from the one wrapped Provider and casts it to the type that branch expects. It then
 * null-checks the module and the input, and either returns the input unchanged, wraps it in a new
 * object, or asks the Context for a platform service or library instance. Nothing is cached here,
 * so every get() call repeats the lookup or construction, and a Provider value of the wrong type
 * fails the cast with ClassCastException.
 */
package app.injection2;

import analytics.CompositeAnalyticsListener;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.os.Vibrator;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.facebook.appevents.AppEventsLogger;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import core.AppModule;

import app.calibration.CalibrationRepository;

import camera.calibration.CalibrationValueSource;

import checks.NullChecks;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renrirel.capture.Application;

import kotlinx.coroutines.CoroutineScopeKt;

import javax.inject.Provider;

import camera.capture3.MediaStoreSaver;

import java.util.Objects;


import app.onboarding.OnboardingNone;

import providers.ServiceProvider;

import app.prefs.ContextHolder;
import app.prefs.PreferencesImpl;

import camera.threading.CameraComponents;
import camera.threading.SensorDispatchers;

public final class AppSwitchProvider implements ServiceProvider {
  /**
   * Picks the branch in get(); ids 0 to 18 have their own cases, and any other value, negative
   * ones included, falls to the WindowManager branch.
   */
  public final int switchId;

  /**
   * This file only null-checks the module. Each branch checks it after calling the Provider, and a
   * null module makes get() throw NullPointerException instead of returning a value.
   */
  public final AppModule module;

  /**
   * Raw Provider whose value type depends on switchId. It must yield a Context for ids 1, 4, 5, 6,
   * 9, 10, 12, 13, 15 to 18 and the default, and a branch-specific type such as SharedPreferences
   * or SensorDispatchers for the rest.
   */
  public final Provider provider;

  /**
   * Also used by get() for id 1. The service lookup is null-checked, so a null result fails here
   * with the given message rather than being returned.
   */
  public static CameraManager cameraManager(AppModule module, Context context) {
    Objects.requireNonNull(module);
    NullChecks.checkParameter(context, "context");
    Object systemService = context.getSystemService(CameraManager.class);
    NullChecks.checkExpression(systemService, "context.getSystemService\u2026ameraManager::class.java)");
    return (CameraManager) systemService;
  }

  @Override
  public final Object get() {
    switch (switchId) {
      case 0: {
        // Ids 0, 2, 7, 11 and 14 return the provided object unchanged after the null check; the
        // cast is their only type check.
        CompositeAnalyticsListener analyticsImpl = (CompositeAnalyticsListener) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(analyticsImpl, "analyticsImpl");
        return analyticsImpl;
      }
      case 1:
        return cameraManager(module, (Context) provider.get());
      case 2: {
        Application application = (Application) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(application, "application");
        return application;
      }
      case 3: {
        SensorDispatchers dispatchers = (SensorDispatchers) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(dispatchers, "appDispatchers");
        // Builds a new CoroutineScope on the main dispatcher per call, with no Job passed in, so
        // two calls yield two scopes that can be cancelled independently.
        return CoroutineScopeKt.CoroutineScope(dispatchers.mainDispatcher);
      }
      case 4: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        return new CameraComponents(context);
      }
      case 5: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        // The Play core factory result is null-checked, like the other library lookups that use
        // checkExpression.
        AppUpdateManager manager = AppUpdateManagerFactory.create(context);
        NullChecks.checkExpression(manager, "create(context)");
        return manager;
      }
      case 6: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        BluetoothManager systemService = context.getSystemService(BluetoothManager.class);
        // Unlike the other service lookups, this branch tolerates absence: with no
        // BluetoothManager it returns null instead of throwing, and otherwise it returns the
        // adapter rather than the manager.
        return systemService != null ? systemService.getAdapter() : null;
      }
      case 7: {
        CalibrationRepository impl = (CalibrationRepository) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(impl, "impl");
        return impl;
      }
      case 8: {
        SharedPreferences preferences = (SharedPreferences) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(preferences, "androidPref");
        // Wraps the provided SharedPreferences in a new PreferencesImpl on every call.
        return new PreferencesImpl(preferences);
      }
      case 9: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        // The logger is returned without the null check applied to the Firebase instance for id
        // 10.
        return AppEventsLogger.newLogger(context);
      }
      case 10: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        NullChecks.checkExpression(instance, "getInstance(context)");
        return instance;
      }
      case 11: {
        CalibrationValueSource impl = (CalibrationValueSource) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(impl, "impl");
        return impl;
      }
      case 12: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        return new MediaStoreSaver(context);
      }
      case 13: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        Object systemService = context.getSystemService(LocationManager.class);
        NullChecks.checkExpression(systemService, "context.getSystemService\u2026ationManager::class.java)");
        return (LocationManager) systemService;
      }
      case 14: {
        OnboardingNone impl = (OnboardingNone) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(impl, "impl");
        return impl;
      }
      case 15: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        return new ContextHolder(context);
      }
      case 16: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        // The ContextCompat lookup is returned unchecked, so id 16, like id 18 below, can yield
        // null when the service is unavailable.
        return (SensorManager) ContextCompat.getSystemService(context, SensorManager.class);
      }
      case 17: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        // Returns the default preferences file for the Context's package, so repeated calls read
        // and write the same stored data.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        NullChecks.checkExpression(sharedPreferences, "getDefaultSharedPreferences(context)");
        return sharedPreferences;
      }
      case 18: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        return (Vibrator) ContextCompat.getSystemService(context, Vibrator.class);
      }
      // Reached by id 19 and by any id outside 0 to 18; a null WindowManager lookup fails with the
      // given message.
      default: {
        Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        NullChecks.checkParameter(context, "context");
        Object systemService = context.getSystemService(WindowManager.class);
        NullChecks.checkExpression(systemService, "context.getSystemService\u2026indowManager::class.java)");
        return (WindowManager) systemService;
      }
    }
  }

  public AppSwitchProvider(AppModule module, Provider provider, int switchId) {
    this.switchId = switchId;
    this.module = module;
    this.provider = provider;
  }
}

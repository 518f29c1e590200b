/*
 * Creates process-wide infrastructure picked by an integer id: coroutine dispatchers, the process
 * lifecycle owner, build and device information, Firebase auth and database handles, the default
 * Json codec, a device monitor and a Bluetooth handler thread. Ids 0 to 7 cast the module to
 * AppModule, and every other id casts it to DataModule; the module is only cast and null-checked.
 * Most branches need no input, and only id 2 reads contextProvider.
 */
package app.injection2;

import android.os.Build;
import android.os.HandlerThread;

import androidx.lifecycle.ProcessLifecycleOwner;

import android.content.Context;
import config.BuildConfigProvider;
import app.device2.DeviceMonitor;

import core.AppModule;

import data.DataModule;

import checks.NullChecks;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import camera.capture3.DeviceInformation;

import java.util.Objects;

import kotlinx.serialization.json.Json;

import providers.ServiceProvider;

import camera.threading.SensorDispatchers;

public final class CoreSwitchProvider implements ServiceProvider {
  public final int switchId;

  /**
   * Typed as Object because two module classes share this provider; a module of the wrong type for
   * the id throws ClassCastException in get().
   */
  public final Object module;

  @Override
  public final Object get() {
    switch (switchId) {
      case 0: {
        Objects.requireNonNull((AppModule) module);
        return new SensorDispatchers();
      }
      case 1: {
        Objects.requireNonNull((AppModule) module);
        ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        NullChecks.checkExpression(lifecycleOwner, "get()");
        return lifecycleOwner;
      }
      case 2: {
        Objects.requireNonNull((AppModule) module);
        // Needs the three-argument constructor. Built with the two-argument one, contextProvider
        // is null and this branch throws NullPointerException.
        return new BuildConfigProvider((Context) contextProvider.get());
      }
      case 3: {
        Objects.requireNonNull((AppModule) module);
        // These checks only assert that the static Build fields are non-null; DeviceInformation
        // itself receives no arguments.
        NullChecks.checkExpression(Build.BRAND, "BRAND");
        NullChecks.checkExpression(Build.MODEL, "MODEL");
        NullChecks.checkExpression(Build.VERSION.RELEASE, "RELEASE");
        return new DeviceInformation();
      }
      case 4: {
        Objects.requireNonNull((AppModule) module);
        FirebaseAuth instance = FirebaseAuth.getInstance();
        NullChecks.checkExpression(instance, "getInstance()");
        return instance;
      }
      case 5: {
        Objects.requireNonNull((AppModule) module);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Persistence has to be switched on before the database is first used.
        database.setPersistenceEnabled(true);
        return database;
      }
      case 6: {
        Objects.requireNonNull((AppModule) module);
        // Returns the shared default Json configuration, the same object on every call.
        return Json.Default;
      }
      case 7: {
        Objects.requireNonNull((AppModule) module);
        return new DeviceMonitor();
      }
      default: {
        Objects.requireNonNull((DataModule) module);
        // On Android's nice-value scale a lower value is favoured more, and -20 is the top of it.
        // The thread is started before it is returned, so a caller's getLooper() finds a live
        // Looper instead of null.
        Thread thread = new HandlerThread("ble", -20);
        thread.start();
        return thread;
      }
    }
  }

  /**
   * Leaves contextProvider null, which suits every id except 2.
   */
  public CoreSwitchProvider(Object module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }

  /** The application context, for the ids that build from it (2: BuildConfigProvider). */
  public javax.inject.Provider contextProvider;

  public CoreSwitchProvider(Object module, javax.inject.Provider contextProvider, int switchId) {
    this(module, switchId);
    this.contextProvider = contextProvider;
  }
}

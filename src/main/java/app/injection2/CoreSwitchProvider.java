package app.injection2;

import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import appinfo.BuildConfigProvider;
import appinfo.StringProvider;

import appinstance.AppInstance;

import core.AppModule;

import data.DataModule;

import checks.NullChecks;

import com.google.firebase.auth.FirebaseAuth;

import database.Database;
import database.DatabaseComponent;
import database.DatabaseSetupException;

import dbconfig.DbConfig;

import camera.capture3.DeviceInformation;

import java.util.Objects;

import mainscope.ScopeHolder;

import navigation.NavHelper;

import providers.ServiceProvider;

import strings.StringBuilders;

import camera.threading.SensorDispatchers;

import urlparsing.ParsedUrl;
import urlparsing.UrlParser;

/**
 * The module is stored as Object because the default branch expects a BleModule while every other
 * id expects an AppDependencyModule; a wrong pairing fails with a ClassCastException on get().
 */
public final class CoreSwitchProvider implements ServiceProvider {
  public final int switchId;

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
        return new BuildConfigProvider();
      }
      case 3: {
        Objects.requireNonNull((AppModule) module);
        // These fields are only checked for null here; DeviceInformation reads them itself.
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
        // ensureActive() is repeated before each options read, so every access fails if the app
        // was deleted in between.
        AppInstance app = AppInstance.getDefault();
        app.ensureActive();
        String url = app.options.databaseUrl;
        if (url == null) {
          app.ensureActive();
          if (app.options.projectId == null) {
            // Without a URL or a project ID there is nothing to derive a host from.
            throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
          }
          // Falls back to the default realtime database host of the project.
          StringBuilder builder = new StringBuilder().append("https://");
          app.ensureActive();
          url = StringBuilders.appendAndBuild(builder, app.options.projectId, "-default-rtdb.firebaseio.com");
        }
        Database database;
        synchronized (Database.class) {
          // Catches a URL that was configured but empty.
          if (TextUtils.isEmpty(url)) {
            throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
          }
          DatabaseComponent component = (DatabaseComponent) app.getComponent(DatabaseComponent.class);
          NavHelper.requireNonNull(component, "Firebase Database component is not present.");
          ParsedUrl parsedUrl = UrlParser.parse(url);
          if (!parsedUrl.path.isEmpty()) {
            String message = "Specified Database URL '" + url
                + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                + parsedUrl.path.toString();
            throw new DatabaseSetupException(message);
          }
          // Taken under the class lock so concurrent callers for the same repo get one instance
          // from the component.
          database = component.get(parsedUrl.repoInfo);
        }
        // Persistence has to be switched on before the database is first used.
        synchronized (database) {
          // A database that already has a connection cannot change persistence, so a second
          // provision of the same instance throws here.
          if (database.connection != null) {
            throw new DatabaseSetupException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
          }
          DbConfig config = database.config;
          synchronized (config) {
            if (config.frozen) {
              throw new DatabaseSetupException("Modifications to DatabaseConfig objects must occur before they are in use");
            }
            config.persistenceEnabled = true;
          }
        }
        return database;
      }
      case 6: {
        Objects.requireNonNull((AppModule) module);
        return new ScopeHolder();
      }
      case 7: {
        Objects.requireNonNull((AppModule) module);
        return new StringProvider();
      }
      default: {
        Objects.requireNonNull((DataModule) module);
        // Priority -20 is the most favourable Linux nice value, giving the BLE thread top
        // scheduling priority. The thread is started before it is returned so a Looper can be
        // obtained from it.
        Thread thread = new HandlerThread("ble", -20);
        thread.start();
        return thread;
      }
    }
  }

  public CoreSwitchProvider(Object module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }
}

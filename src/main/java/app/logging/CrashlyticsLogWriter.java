package app.logging;

import config.ConfigSelector;

import java.util.Map;
import java.util.Objects;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogWriter implements LogWriter {
  /**
   * Starts as a shared empty map, so every feature uses the Debug default.
   */
  public final Map featureLevels;

  public CrashlyticsLogWriter(){
    super();
    Map featureLevels = MapsKt.emptyMap();

    this.featureLevels = (Map)featureLevels;
  }

  @Override
  public final void log(features.Feature feature, LogLevel level, Function0 msg, Throwable throwable) {
    Intrinsics.checkNotNullParameter(feature, "feature");
    b9.g_2 componentBridge = b9.g_2.e();
    Object object = componentBridge.c(k9.c_2.class);

    // Crashlytics must be registered before anything is logged; otherwise every call throws.
    if (object == null) {throw new NullPointerException("FirebaseCrashlytics component is not present.");}

    k9.c_2 crash = (k9.c_2) object;

    LogLevel minLevel = (LogLevel)featureLevels.get(feature);
    // Features without an entry use Debug, so Info messages are dropped.
    LogLevel logLevel = minLevel != null ? minLevel:LogLevel.Debug;

    int index = level.compareTo(logLevel);
    // Compares by declaration order: Info < Debug < Warning < Error.
    if (!(index >= 0)){return;}

    switch(LogLevelSwitchMap.$SwitchMap$logging$LogLevel[level.ordinal()]) {
      case 1:
        crash.a(ConfigSelector.featureTag(feature) + ": " + msg.invoke());
        // Error messages are always written; a throwable is recorded only if one is given.
        if (throwable == null) {return;}

        // Records the throwable as a non-fatal exception on the Crashlytics worker
        o9.j_2 controller = crash.a.f;
        Thread thread = Thread.currentThread();
        Objects.requireNonNull(controller);
        // Timestamp and thread are taken now, before the task is queued.
        long currentTimeMillis = System.currentTimeMillis();
        t4.h_2 worker = controller.d;
        o9.h_2 task = new o9.h_2(controller, currentTimeMillis, throwable, thread);
        Objects.requireNonNull(worker);
        worker.F(new m7.o3_2(worker, task, 2));
        return;
      default:
        crash.a(ConfigSelector.featureTag(feature) + ": " + msg.invoke());
    }
  }

}

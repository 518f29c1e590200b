/*
 * Sends log lines to Firebase Crashlytics after filtering by a minimum level for each feature.
 * Messages below the minimum are dropped before msg is invoked, Error messages also record their
 * throwable, and other levels log text only.
 */
package app.logging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import config.ConfigSelector;

import java.util.Map;
import java.util.Objects;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogWriter implements LogWriter {
  public final Map featureLevels;

  public CrashlyticsLogWriter(){
    super();
    // The map starts empty, so every feature falls back to Debug as its minimum level.
    Map featureLevels = MapsKt.emptyMap();

    this.featureLevels = (Map)featureLevels;
  }

  @Override
  public final void log(features.Feature feature, LogLevel level, Function0 msg, Throwable throwable) {
    Intrinsics.checkNotNullParameter(feature, "feature");
    // The lookup runs on every call, before the level check, so even a message that is then
    // dropped needs the default FirebaseApp to be initialised.
    FirebaseApp componentBridge = FirebaseApp.getInstance();
    Object object = componentBridge.get(FirebaseCrashlytics.class);

    if (object == null) {throw new NullPointerException("FirebaseCrashlytics component is not present.");}

    FirebaseCrashlytics crash = (FirebaseCrashlytics) object;

    LogLevel minLevel = (LogLevel)featureLevels.get(feature);
    LogLevel logLevel = minLevel != null ? minLevel:LogLevel.Debug;

    // Severity follows enum order: with the Debug default, Info compares below it (0 against 1)
    // and is dropped, while Warning and Error pass.
    int index = level.compareTo(logLevel);
    if (!(index >= 0)){return;}

    // Only Error maps to case 1; Debug and Warning fall to default and log text, and their
    // throwable is ignored.
    switch(LogLevelSwitchMap.$SwitchMap$logging$LogLevel[level.ordinal()]) {
      case 1:
        crash.log(ConfigSelector.featureTag(feature) + ": " + msg.invoke());
        if (throwable == null) {return;}

        // Records the throwable as a non-fatal exception on the Crashlytics worker
        crash.recordException(throwable);
        return;
      default:
        crash.log(ConfigSelector.featureTag(feature) + ": " + msg.invoke());
    }
  }

}

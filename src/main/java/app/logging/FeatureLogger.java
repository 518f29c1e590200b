package app.logging;

import controls.MessageSupplier;

import registry.LoggerList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide logger fanning each message out to every registered writer.
 */
public final class FeatureLogger {
  public static final FeatureLogger instance;
  public static final LoggerList loggers;

  public FeatureLogger(){
    super();
  }

  public final void log(features.Feature feature, LogLevel level, final String msg, Throwable throwable){
    Intrinsics.checkNotNullParameter(feature, "feature");
    Intrinsics.checkNotNullParameter(msg, "msg");

    // Iterates a snapshot so writers may be added or removed while logging.
    for (LogWriter logger: (Iterable<LogWriter>) loggers.snapshot()){
      logger.log(feature, level, new MessageSupplier(msg, 8), throwable);
    }
  }

  public final void logAll(features.Feature feature, LogLevel level, Function0 msg) {
    Intrinsics.checkNotNullParameter(feature, "feature");

    for (LogWriter logger: (Iterable<LogWriter>) loggers.snapshot()){
      logger.log(feature, level, msg, null);
    }
  }

  /**
   * Bit 4 replaces msg with empty and bit 8 drops throwable, e.g. mask 12 clears both.
   */
  public static void logWithDefaults(features.Feature feature, LogLevel level, String msg, Throwable throwable, int mask) {
    if ((mask & 4) != 0) {msg = "";}

    if ((mask & 8) != 0) {throwable = null;}
    instance.log(feature, level, msg, throwable);
  }

  static {
    FeatureLogger logger = new FeatureLogger();
    instance = logger;
    // Starts with no writers; nothing is logged until some are registered.
    loggers = new LoggerList(EmptySet.INSTANCE);
  }

}

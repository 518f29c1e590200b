package app.logging;


import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.SetsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide logger fanning each message out to every registered writer.
 */
public final class FeatureLogger {
  public static final FeatureLogger instance;
  public static final AtomicReference loggers;

  public FeatureLogger(){
    super();
  }

  public final void log(features.Feature feature, LogLevel level, final String msg, Throwable throwable){
    Intrinsics.checkNotNullParameter(feature, "feature");
    Intrinsics.checkNotNullParameter(msg, "msg");

    // Iterates a snapshot so writers may be added or removed while logging.
    for (LogWriter logger: (Iterable<LogWriter>) loggers.get()){
      logger.log(feature, level, (Function0<String>) () -> msg, throwable);
    }
  }

  public final void logAll(features.Feature feature, LogLevel level, Function0 msg) {
    Intrinsics.checkNotNullParameter(feature, "feature");

    for (LogWriter logger: (Iterable<LogWriter>) loggers.get()){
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

  /**
   * Static form of {@link #logWithDefaults}, as Java callers write it, e.g. mask 8 for no
   * throwable.
   */
  public static void log(features.Feature feature, LogLevel level, String msg, Throwable throwable, int mask) {
    logWithDefaults(feature, level, msg, throwable, mask);
  }

  /**
   * Logs msg with no throwable, as Kotlin callers write it.
   */
  public static void log(features.Feature feature, LogLevel level, String msg) {
    instance.log(feature, level, msg, null);
  }

  /**
   * Logs the message that msg builds, as Kotlin callers write it with a trailing lambda.
   */
  public static void log(features.Feature feature, LogLevel level, Function0 msg) {
    instance.logAll(feature, level, msg);
  }

  /**
   * Registers writers; only messages logged afterwards reach them, and a writer added twice is
   * kept once.
   */
  public static void addLoggers(LogWriter... writers) {
    Set current;
    do {
      current = (Set) loggers.get();
    } while (!loggers.compareAndSet(current, SetsKt.plus(current, writers)));
  }

  static {
    FeatureLogger logger = new FeatureLogger();
    instance = logger;
    // Starts with no writers; nothing is logged until some are registered.
    loggers = new AtomicReference(EmptySet.INSTANCE);
  }

}

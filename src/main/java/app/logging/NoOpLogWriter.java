package app.logging;

/**
 * Discards every message but still rejects a null feature.
 */
public final class NoOpLogWriter implements LogWriter {
  @Override
  public final void log(LogFeature feature, LogLevel level, kh.a_2 msg, Throwable throwable) {
    xf.b_2.z(feature, "feature");
  }
}

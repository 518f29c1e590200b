package app.logging;

/**
 * Writers decide their own filtering; msg is a supplier so it is built only when needed.
 */
public interface LogWriter {

  void log(LogFeature feature, LogLevel level, kh.a_2 msg, Throwable throwable);
}

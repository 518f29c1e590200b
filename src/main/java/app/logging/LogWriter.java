/*
 * Sink for log messages; msg is a supplier, so a writer that drops a message never builds its
 * text.
 */
package app.logging;

import kotlin.jvm.functions.Function0;

public interface LogWriter {

  void log(features.Feature feature, LogLevel level, Function0 msg, Throwable throwable);
}

/*
 * Discards every message without invoking msg; it only checks feature, throwing a
 * NullPointerException when it is null.
 */
package app.logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpLogWriter implements LogWriter {
  @Override
  public final void log(features.Feature feature, LogLevel level, Function0 msg, Throwable throwable) {
    Intrinsics.checkNotNullParameter(feature, "feature");
  }
}

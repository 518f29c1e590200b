/*
 * Checked exception with a required message, declared by SchedulingContinuationB's resume path.
 */
package app.scheduling;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulingException extends Exception {
   public SchedulingException(String msg) {
      super(msg);
      Intrinsics.checkNotNullParameter(msg, "msg");
   }
}

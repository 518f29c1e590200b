/*
 * Failure listener that resumes a continuation with the task's exception as a failure result, so
 * the suspended caller gets that exception thrown at its suspension point.
 */
package app.update;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FailureCallback implements OnFailureListener {
   public final Continuation continuation;

   public FailureCallback(Continuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onFailure(Exception exception) {
      Continuation continuation = this.continuation;
      Intrinsics.checkNotNullExpressionValue(exception, "it");
      continuation.resumeWith(ResultKt.createFailure(exception));
   }
}

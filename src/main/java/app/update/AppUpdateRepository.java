/*
 * Bridges the Play AppUpdateManager into coroutines and flows. The constructor creates updateFlow,
 * registers a lifecycle observer bound to this repository and builds updateInfoFlow from
 * UpdateInfoFetcher. checkForUpdate turns the Task from getAppUpdateInfo into a suspending call.
 * Its success and failure listeners both run on the main thread and resume the same continuation.
 */
package app.update;

import androidx.lifecycle.LifecycleOwner;
import app.prefs.MathUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.renrirel.capture.model.compatibility.ApplicationUpdateManager$1;
import kotlin.coroutines.Continuation;
import java.util.Objects;
import java.util.concurrent.Executor;
import requests.BuildRequestsContinuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class AppUpdateRepository {
   public final AppUpdateManager updateManager;
   public final MutableSharedFlow updateFlow;
   public final MutableSharedFlow updateFlowReadOnly;
   public final Flow updateInfoFlow;

   public AppUpdateRepository(AppUpdateManager updateManager, LifecycleOwner lifecycle) {
      Intrinsics.checkNotNullParameter(updateManager, "updateManager");
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      this.updateManager = updateManager;
      this.updateFlow = (MutableSharedFlow)MathUtils.mutableSharedFlow(1, 0, null, 6);
      // updateFlowReadOnly is the same object as updateFlow, not a separate read-only view.
      this.updateFlowReadOnly = this.updateFlow;
      // The observer holds this repository, so the repository must be fully assigned first. Here
      // only updateInfoFlow is set after it.
      lifecycle.getLifecycle().addObserver(new ApplicationUpdateManager$1(this));
      UpdateInfoFetcher fetcher = new UpdateInfoFetcher(this, null);
      // flow {} is cold, so the fetcher's block runs again for each collector.
      this.updateInfoFlow = FlowKt.flow(fetcher);
   }

   // Suspends until the update manager reports the current update info or fails.
   public static final Object checkForUpdate(AppUpdateRepository repository, Continuation continuation) {
      Objects.requireNonNull(repository);
      // SafeContinuation lets getOrThrow return a value that was already delivered or the
      // suspension marker, and a second resume on it throws.
      SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
      Task task = repository.updateManager.getAppUpdateInfo();
      Intrinsics.checkNotNullExpressionValue(task, "updateManager.appUpdateInfo");
      BuildRequestsContinuation successListener = new BuildRequestsContinuation(safeContinuation, 1);
      // Both listeners are registered on the main-thread executor, so the caller resumes from the
      // main thread.
      Executor executor = TaskExecutors.MAIN_THREAD;
      task.addOnSuccessListener(executor, successListener);
      task.addOnFailureListener(executor, new FailureCallback(safeContinuation));
      // The result is either the AppUpdateInfo, the suspension marker, or the task's exception
      // thrown here.
      return safeContinuation.getOrThrow();
   }
}

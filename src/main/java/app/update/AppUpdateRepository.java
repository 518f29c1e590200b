package app.update;

import androidx.lifecycle.l0_2;
import app.prefs.MathUtils;
import com.renrirel.capture.model.compatibility.ApplicationUpdateManager$1;
import dh.k_2;
import java.util.Objects;
import requests.BuildRequestsContinuation;
import zh.s1;
import zh.w1_2;

public final class AppUpdateRepository {
   public final q8.f_2 updateManager;
   public final w1_2 updateFlow;
   public final w1_2 updateFlowReadOnly;
   public final s1 updateInfoFlow;

   public AppUpdateRepository(q8.f_2 updateManager, l0_2 lifecycle) {
      xf.b_2.z(updateManager, "updateManager");
      xf.b_2.z(lifecycle, "lifecycle");
      this.updateManager = updateManager;
      // A shared flow with a replay of one, so a late collector still receives the most recent
      // update info.
      this.updateFlow = (w1_2)MathUtils.mutableSharedFlow(1, 0, null, 6);
      this.updateFlowReadOnly = this.updateFlow;
      // The observer registered on the lifecycle keeps this repository tied to the lifecycle's
      // events.
      lifecycle.i().a(new ApplicationUpdateManager$1(this));
      UpdateInfoFetcher fetcher = new UpdateInfoFetcher(this, null);
      this.updateInfoFlow = new s1(fetcher);
   }

   // Suspends until the update manager reports the current update info or fails.
   public static final Object checkForUpdate(AppUpdateRepository repository, dh.e continuation) {
      Objects.requireNonNull(repository);
      // Wrapping the continuation guarantees it resumes at most once, whichever listener fires
      // first.
      k_2 safeContinuation = new k_2(xf.b_2.a0(continuation));
      z8.h_2 task = repository.updateManager.a();
      xf.b_2.y(task, "updateManager.appUpdateInfo");
      BuildRequestsContinuation successListener = new BuildRequestsContinuation(safeContinuation, 1);
      w2.c_2 executor = z8.c_2.a;
      task.b(executor, successListener);
      // Both listeners resume the same wrapper, so success and failure cannot both reach the
      // caller.
      task.a(executor, new FailureCallback(safeContinuation));
      // Returns the suspended marker unless the task already completed.
      return safeContinuation.a();
   }
}

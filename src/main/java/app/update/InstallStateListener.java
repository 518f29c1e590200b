/*
 * Success listener that passes AppUpdateInfo to the repository's updateFlow only when
 * updateAvailability() returns 3. Any other availability is dropped.
 */
package app.update;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements OnSuccessListener {
   public final AppUpdateRepository owner;

   public InstallStateListener(AppUpdateRepository owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Object value) {
      AppUpdateRepository owner = this.owner;
      AppUpdateInfo updateInfo = (AppUpdateInfo)value;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      if (updateInfo.updateAvailability() == 3) {
         // tryEmit does not suspend, and its boolean result is ignored, so a rejected emit is lost
         // silently.
         owner.updateFlow.tryEmit(updateInfo);
      }

   }
}

/*
 * UpdateState variant carrying one AppUpdateInfo, alongside the data-free IdleUpdateState.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateInfoState extends UpdateState {
   public final AppUpdateInfo updateInfo;

   public UpdateInfoState(AppUpdateInfo updateInfo) {
      this.updateInfo = updateInfo;
   }
}

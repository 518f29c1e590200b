package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements z8.b_2 {
   public final AppUpdateRepository owner;

   public InstallStateListener(AppUpdateRepository owner) {
      this.owner = owner;
   }

   @Override
   public final void a(Object value) {
      AppUpdateRepository owner = this.owner;
      q8.a_2 updateInfo = (q8.a_2)value;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      // Only install status 3 is forwarded to the flow; every other status is ignored.
      if (updateInfo.a == 3) {
         owner.updateFlow.f(updateInfo);
      }

   }
}

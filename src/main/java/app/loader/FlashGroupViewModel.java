package app.loader;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.SuspendBody;

import pg.FlowUtils;

import wh.CoroutineScope;

import zh.f2_2;
import zh.q1_2;

public final class FlashGroupViewModel {
  public final q1_2 state;

  public FlashGroupViewModel(CaptureFlashController captureFlashController, CoroutineScope scope) {
    // Both arguments are checked for null before use; the messages name the parameters.
    xf.b_2.z(captureFlashController, "flashGroupManager");
    xf.b_2.z(scope, "scope");
    // The state starts at zero values until the mapped flash state emits its first item.
    this.state = (q1_2)FlowUtils.stateIn(
        FlowUtils.map(captureFlashController.flashState, new SuspendBody(null, this, 5)),
        scope, new f2_2(0L, 0L));
  }
}

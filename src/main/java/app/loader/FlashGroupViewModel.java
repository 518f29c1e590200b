/*
 * Exposes the controller's flashState, mapped through a SuspendBody, as a SharedFlow whose sharing
 * runs in the given scope.
 */
package app.loader;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.SuspendBody;

import flows.FlowUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.SharingStarted;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.SharedFlow;

public final class FlashGroupViewModel {
  public final SharedFlow state;

  public FlashGroupViewModel(CaptureFlashController captureFlashController, CoroutineScope scope) {
    Intrinsics.checkNotNullParameter(captureFlashController, "flashGroupManager");
    Intrinsics.checkNotNullParameter(scope, "scope");
    // WhileSubscribed(0, 0) keeps upstream collection active only while there are subscribers. It
    // has no stop delay and no delay before the replay cache expires.
    this.state = (SharedFlow)FlowUtils.stateIn(
        FlowUtils.map(captureFlashController.flashState, new SuspendBody(null, this, 5)),
        scope, SharingStarted.Companion.WhileSubscribed(0L, 0L));
  }
}

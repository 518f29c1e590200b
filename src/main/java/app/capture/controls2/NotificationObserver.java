/*
 * Marks notificationState visible whenever the transformed image capture state emits.
 */
package app.capture.controls2;

import app.capture.CaptureOrchestrator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public final class NotificationObserver {
    public final ControlVisibilityState notificationState;

    public NotificationObserver(ControlVisibilityState notificationState, CaptureOrchestrator imageCaptureController, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(notificationState, "notificationState");
        Intrinsics.checkNotNullParameter(imageCaptureController, "imageCaptureController");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.notificationState = notificationState;
        // launchIn starts collecting at once and keeps running until the scope is cancelled. Each
        // value from FlowTransform 13 makes FlashNotificationSuspendFunction set visibleState to
        // true.
        FlowKt.launchIn(FlowKt.onEach(new FlowTransform(imageCaptureController.imageCaptureState, 13), new FlashNotificationSuspendFunction(this, null)), scope);
    }
}

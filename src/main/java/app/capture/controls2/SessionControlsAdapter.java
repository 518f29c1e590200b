package app.capture.controls2;

import app.collect.DelayedCollector;

import app.devicegroups.BuildRequestsContinuation;

import device.messages.DeviceUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import results.CalibrationResultHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the active session's ColorSettings as a state flow owned by the given scope.
 */
public final class SessionControlsAdapter implements BuildRequestsContinuation {
    public final StateFlow state;

    public SessionControlsAdapter(CameraSessionController mainCaptureSessionControlsProvider, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(mainCaptureSessionControlsProvider, "mainCaptureSessionControlsProvider");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Each session change is mapped to its ColorSettings, or null when there is no session.
        Flow resetProvider = DeviceUtils.withIndexedFlow(null, 4, pg.e.p0(mainCaptureSessionControlsProvider.sessionState, new ActiveCameraLookup(null)));
        // The state reads CalibrationResultHolder.DEFAULT until the first upstream value arrives.
        this.state = (StateFlow) pg.e.K0(new DelayedCollector(resetProvider, 26), scope, g5.f_2.y, CalibrationResultHolder.DEFAULT);
    }
}

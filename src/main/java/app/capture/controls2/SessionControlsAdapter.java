/*
 * Exposes state derived from the current camera session as a StateFlow. Each session from the
 * provider is mapped to its color settings, and mapLatest cancels an unfinished lookup when a
 * newer session arrives. The result then passes through two further flow stages and is shared
 * eagerly in scope, starting from CalibrationResultHolder.DEFAULT.
 */
package app.capture.controls2;

import app.collect.DelayedCollector;

import app.devicegroups.BuildRequestsContinuation;

import app.capture.controls3.DeviceUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import results.CalibrationResultHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class SessionControlsAdapter implements BuildRequestsContinuation {
    public final StateFlow state;

    public SessionControlsAdapter(CameraSessionController mainCaptureSessionControlsProvider, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(mainCaptureSessionControlsProvider, "mainCaptureSessionControlsProvider");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // ActiveCameraLookup turns a null session into null, so a missing session reaches the
        // later stages as a null value.
        Flow resetProvider = DeviceUtils.withIndexedFlow(null, 4, FlowKt.mapLatest(mainCaptureSessionControlsProvider.sessionState, new ActiveCameraLookup(null)));
        this.state = (StateFlow) FlowKt.stateIn(new DelayedCollector(resetProvider, 26), scope, SharingStarted.Companion.getEagerly(), CalibrationResultHolder.DEFAULT);
    }
}

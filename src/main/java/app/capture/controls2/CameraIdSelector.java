/*
 * Holds the chosen camera and publishes a derived camera state for the rest of the capture
 * controls. The selection lives in a mutable state flow, and `set` fills it by looking up an id in
 * the current supported list. The selection flow is combined with the supported-camera flow
 * through `SuspendBody`. Repeated equal results are dropped, and the outcome is shared eagerly as
 * `selectableCameras` in the given scope.
 */
package app.capture.controls2;

import app.camera.characteristics.CameraDescriptor;
import app.coroutine2.SuspendBody;
import camera.calibration.CameraEligibilityFilter;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class CameraIdSelector {
    public final MutableStateFlow selectedCameraFlow;
    public final StateFlow selectableCameras;
    public final StateFlow supportedCameras;

    public CameraIdSelector(CameraEligibilityFilter cameraEligibilityFilter, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(cameraEligibilityFilter, "supportedCamerasProvider");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        this.supportedCameras = cameraEligibilityFilter.calibrationFlow;
        // The selection starts as null, so no camera is chosen until `set` finds a match.
        MutableStateFlow selectedId = StateFlowKt.MutableStateFlow(null);
        this.selectedCameraFlow = (MutableStateFlow) selectedId;
        // Eager sharing starts collecting at once in the supplied scope. The value stays null
        // until the combined flow emits. `distinctUntilChanged` keeps equal consecutive results
        // from reaching collectors.
        this.selectableCameras = (StateFlow) FlowKt.stateIn(FlowKt.distinctUntilChanged(FlowKt.combine(this.supportedCameras, selectedId, new SuspendBody(null, this, 11))), coroutineScope, SharingStarted.Companion.getEagerly(), null);
    }

    public final void set(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        MutableStateFlow selectedFlow = this.selectedCameraFlow;
        // Scans the current snapshot of supported cameras in order. The first descriptor whose id
        // equals `str` wins, so with duplicate ids the earliest one is chosen.
        Iterator it = ((Iterable) this.supportedCameras.getValue()).iterator();
        Object t = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual((Object) ((CameraDescriptor) next).id, (Object) str)) {
                t = next;
                break;
            }
        }
        // When no descriptor matches, null is written, which clears any earlier selection.
        selectedFlow.setValue(t);
    }
}

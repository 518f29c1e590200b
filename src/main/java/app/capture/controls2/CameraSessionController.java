/*
 * Turns the camera state from `CameraIdSelector` into a shared stream of per-session dependency
 * graphs. `selectableCameras` is wrapped in a `FlowTransform` and fed to a
 * `CaptureSessionController`. That controller's session-state view is deduplicated and passed
 * through `wh.d0.s0` with the fragment's lifecycle scope. It is then mapped by
 * `CameraSessionSetup`, which builds a graph from `sessionFactory` or yields null.
 */
package app.capture.controls2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import app.camera.device2.CameraDeviceController;
import app.camera.device2.CaptureSessionController;
import app.capture.camera.CameraSessionProvider;
import app.injection.ProviderBundle;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class CameraSessionController {
    public final SharedFlow sessionState;
    /**
     * Read by `CameraSessionSetup` to build a `DependencyGraph` whenever a session becomes active.
     */
    public final ProviderBundle sessionFactory;

    public CameraSessionController(ProviderBundle factory, CameraDeviceController cameraManager, CameraIdSelector cameraId, CameraSessionProvider sessionConfigurationProvider, Fragment fragment) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(cameraManager, "cameraManager");
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(sessionConfigurationProvider, "sessionConfigurationProvider");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.sessionFactory = factory;
        // All flows below run in the fragment's lifecycle scope, so they are cancelled when its
        // lifecycle is destroyed.
        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(fragment);
        StateFlow selectableCameras = cameraId.selectableCameras;
        FlowTransform cameraSource = new FlowTransform(selectableCameras, 14);
        // `mapLatest` cancels work for an older session state as soon as a newer one arrives.
        // `shareIn` with replay 0 starts eagerly but gives late subscribers no earlier graph, only
        // later ones.
        this.sessionState = (SharedFlow) FlowKt.shareIn(FlowKt.mapLatest(wh.d0.s0(FlowKt.distinctUntilChanged(new CaptureSessionController(cameraManager, fragment, cameraSource, sessionConfigurationProvider).sessionStateView), scope), new CameraSessionSetup(this, null)), scope, SharingStarted.Companion.getEagerly(), 0);
    }
}

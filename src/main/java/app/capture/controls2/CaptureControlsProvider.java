/*
 * Derives shared flows and one LiveData from a session controller's sessionState, all tied to the
 * fragment's lifecycle scope. Each derivation wraps sessionState in a FlowTransform with its own
 * selector. The result is then either shared eagerly with no replay, or mapped through
 * transformLatest and exposed as LiveData. The class also keeps the view configuration provider's
 * surface texture listener and surface collector for callers.
 */
package app.capture.controls2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import app.bluetooth2.SuspendBlockAdapter;
import app.camera3.SurfaceTextureCallback;
import app.camera3.ViewConfigurationProvider;
import app.capture.controls.LambdaFunction;
import app.flow2.FlowOperatorBody;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.FlowKt;

public final class CaptureControlsProvider {
    public final SharedFlow captureModeFlow;
    public final androidx.lifecycle.CoroutineLiveData captureControlsState;
    public final SurfaceTextureCallback viewConfig;
    public final ui.SurfaceCollector viewConfigProvider;
    public final SharedFlow zoomFlow;

    public CaptureControlsProvider(Fragment fragment, ViewConfigurationProvider viewConfigurationProvider, CameraSessionController captureControlsProviderFactory) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewConfigurationProvider, "viewConfigurationProvider");
        Intrinsics.checkNotNullParameter(captureControlsProviderFactory, "captureControlsProviderFactory");
        // The shared flows live as long as the fragment's lifecycle scope and stop when that scope
        // is cancelled.
        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(fragment);
        this.viewConfig = viewConfigurationProvider.surfaceTextureListener;
        this.viewConfigProvider = viewConfigurationProvider.surfaceCollector;
        SharedFlow captureModeFlow = captureControlsProviderFactory.sessionState;
        FlowTransform sessionFlow = new FlowTransform(captureModeFlow, 8);
        // Eagerly starts collecting at construction even with no subscriber; with replay 0, a late
        // subscriber sees only values emitted after it subscribes.
        SharingStarted started = SharingStarted.Companion.getEagerly();
        FlowKt.shareIn(sessionFlow, scope, started, 0);
        SharedFlow state = captureControlsProviderFactory.sessionState;
        FlowTransform modeFlow = new FlowTransform(state, 9);
        LambdaFunction lambdaFunction = LambdaFunction.LAMBDA_6;
        // debounce takes a per-value timeout from LambdaFunction.LAMBDA_6; a value followed by a
        // newer one within that timeout is dropped before sharing.
        this.captureModeFlow = (SharedFlow) FlowKt.shareIn(FlowKt.debounce(modeFlow, lambdaFunction), scope, started, 0);
        SharedFlow state2 = captureControlsProviderFactory.sessionState;
        this.zoomFlow = (SharedFlow) FlowKt.shareIn(new FlowTransform(state2, 10), scope, started, 0);
        SharedFlow readOnlyFlow = captureControlsProviderFactory.sessionState;
        FlowTransform flow = new FlowTransform(readOnlyFlow, 11);
        FlowOperatorBody operator = new FlowOperatorBody(null, 11);
        // transformLatest cancels the running FlowOperatorBody block whenever a new value arrives,
        // and filterNotNull drops null results, so observers see only non-null states. The
        // LiveData collects only while it has an active observer.
        this.captureControlsState = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(FlowKt.filterNotNull(FlowKt.transformLatest(flow, operator)));
    }
}

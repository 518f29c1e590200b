/*
 * Builds app-wide flash flows from every managed device. The devices' state flows, read through
 * StatePropertyReference, are combined, de-duplicated and transformed into flashStateFlow.
 * flashModeFlow is derived from flashStateFlow, and flashController maps the mode through
 * CaptureStepFunction.selectController. Both state flows live in appScope, start under
 * SharingPolicy.DEFAULT and hold an empty list until upstream emits.
 */
package app.flash2;

import app.capture.controls3.DelayedFlowWrapper;
import app.coroutine2.SuspendBody;
import app.devices3.CombinedDeviceTypes;
import app.bluetooth.CoroutineLambda;
import app.preview.CaptureStepFunction;
import sharing.SharingPolicy;
import checks.Preconditions;
import kotlin.collections.EmptyList;
import config.ConfigSelector;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import flows.FlowUtils;

/**
 * Holds the flash state flows derived from the states of the managed devices.
 */
public final class FlashStateHolder {
    public final StateFlow flashModeFlow;
    public final StateFlow flashStateFlow;
    public final DelayedFlowWrapper flashController;
    public final FlashFactoryHolder flashFactory;

    public FlashStateHolder(CombinedDeviceTypes deviceManager, CoroutineScope appScope, FlashFactoryHolder flashFactory) {
        Preconditions.checkNotNullParameter(deviceManager, "deviceManager");
        Preconditions.checkNotNullParameter(appScope, "appScope");
        Preconditions.checkNotNullParameter(flashFactory, "flashFactory");
        this.flashFactory = flashFactory;
        Flow flow = FlowUtils.transformLatest(FlowUtils.distinctUntilChanged(ConfigSelector.combineEach(deviceManager.devices, StatePropertyReference.INSTANCE, CaptureStepFunction.combineStates)), new SuspendBody(null, this, 7));
        SharingStarted sharingStarted = SharingPolicy.DEFAULT;
        EmptyList initial = EmptyList.INSTANCE;
        // The mode flow below collects this shared StateFlow rather than the raw flow, so the
        // device combination runs once for both outputs.
        StateFlow stateFlow = FlowUtils.stateIn(flow, appScope, sharingStarted, initial);
        this.flashStateFlow = (StateFlow) stateFlow;
        // The mode is de-duplicated after its transform, so a state change that leaves the mode
        // equal does not reach flashController.
        StateFlow modeFlow = FlowUtils.stateIn(FlowUtils.distinctUntilChanged(FlowUtils.transformLatest(stateFlow, new CoroutineLambda(null, 23))), appScope, sharingStarted, initial);
        this.flashModeFlow = (StateFlow) modeFlow;
        this.flashController = (DelayedFlowWrapper) ConfigSelector.mapValue(modeFlow, CaptureStepFunction.selectController);
    }
}

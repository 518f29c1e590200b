/*
 * Builds a shared temperature-state flow from the flash group's flashState through a SuspendBody
 * that is given this coordinator. It keeps the manual storage, the manual temperature provider and
 * a BuildRequestsContinuation as the auto provider. All five arguments are checked first, and the
 * three fields are set before the flow is built, so the coordinator handed to SuspendBody already
 * carries them. The flow is shared in the caller's scope with a SubscriptionTimeout of zero and
 * zero.
 */
package app.devicegroups;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.SuspendBody;
import flows.FlowUtils;
import kotlinx.coroutines.CoroutineScope;
import checks.Preconditions;
import kotlinx.coroutines.flow.SharedFlow;
import flow.core.SubscriptionTimeout;

public final class TemperatureCoordinator2 {
    public final ManualTemperatureStorage storage;
    public final ManualTemperatureProvider manualTemperatureProvider;
    public final BuildRequestsContinuation autoTemperatureProvider;
    public final SharedFlow temperatureState;

    public TemperatureCoordinator2(ManualTemperatureStorage storage,
                                  ManualTemperatureProvider manualTemperatureProvider,
                                  BuildRequestsContinuation autoTemperatureProvider,
                                  CaptureFlashController flashGroupManager,
                                  CoroutineScope scope) {
        Preconditions.checkNotNullParameter(storage, "storage");
        Preconditions.checkNotNullParameter(manualTemperatureProvider, "manualTemperatureProvider");
        Preconditions.checkNotNullParameter(autoTemperatureProvider, "autoTemperatureProvider");
        Preconditions.checkNotNullParameter(flashGroupManager, "flashGroupManager");
        Preconditions.checkNotNullParameter(scope, "scope");

        this.storage = storage;
        this.manualTemperatureProvider = manualTemperatureProvider;
        this.autoTemperatureProvider = autoTemperatureProvider;

        // Get temperature state

        this.temperatureState = (SharedFlow) FlowUtils.shareIn(FlowUtils.transformLatest(flashGroupManager.flashState, new SuspendBody(null, this, 3)),
                scope,
                new SubscriptionTimeout(0L, 0L));
    }
}

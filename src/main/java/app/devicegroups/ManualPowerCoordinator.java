/*
 * Builds a shared power-state flow from the flash group's flashState. Each flash state is handed
 * to a SuspendBody that receives this coordinator, and the result is shared in the given scope
 * with a SubscriptionTimeout of zero and zero. The storage and the manual power provider are
 * stored first, so both are already set when the coordinator is handed to SuspendBody.
 */
package app.devicegroups;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.SuspendBody;
import flows.FlowUtils;
import kotlinx.coroutines.CoroutineScope;
import checks.Preconditions;
import kotlinx.coroutines.flow.SharedFlow;
import flow.core.SubscriptionTimeout;

public final class ManualPowerCoordinator {
    public final PowerStorage powerStorage;
    public final ManualPowerProvider manualPowerProvider;
    public final SharedFlow powerState;

    public ManualPowerCoordinator(PowerStorage storage,
                                  ManualPowerProvider manualPowerProvider,
                                  CaptureFlashController flashGroupManager,
                                  CoroutineScope scope) {
        // All four arguments are checked before any field is assigned.
        Preconditions.checkNotNullParameter(storage, "storage");
        Preconditions.checkNotNullParameter(manualPowerProvider, "manualPowerProvider");
        Preconditions.checkNotNullParameter(flashGroupManager, "flashGroupManager");
        Preconditions.checkNotNullParameter(scope, "scope");
        powerStorage = storage;
        // Both fields are assigned before powerState is built, so the coordinator passed to
        // SuspendBody already carries the storage and the provider.
        this.manualPowerProvider = manualPowerProvider;
        // Shared flow derived from the flash group state
        powerState = (SharedFlow) FlowUtils.shareIn(FlowUtils.transformLatest(flashGroupManager.flashState, new SuspendBody(null, this, 2)), scope, new SubscriptionTimeout(0L, 0L));
    }
}

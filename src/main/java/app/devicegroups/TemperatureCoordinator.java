/*
 * Turns the flash group's flashState into a shared temperature-state flow by running each state
 * through a SuspendBody that is given this coordinator, and shares the result in the supplied
 * scope. The range provider is stored before the flow is built, so it is already set when the
 * coordinator reference is handed out.
 */
package app.devicegroups;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.SuspendBody;
import flows.FlowUtils;
import kotlinx.coroutines.CoroutineScope;
import checks.Preconditions;
import kotlinx.coroutines.flow.SharedFlow;
import flow.core.SubscriptionTimeout;

public final class TemperatureCoordinator {
    public final RangeProvider temperatureProvider;
    public final SharedFlow temperatureState;

    public TemperatureCoordinator(CaptureFlashController flashGroupManager,
                                  RangeProvider autoTemperatureProvider,
                                  CoroutineScope scope) {
        // Every argument is checked before anything is assigned.
        Preconditions.checkNotNullParameter(flashGroupManager, "flashGroupManager");
        Preconditions.checkNotNullParameter(autoTemperatureProvider, "autoTemperatureProvider");
        Preconditions.checkNotNullParameter(scope, "scope");
        // The provider is stored under a different name from its parameter:
        // autoTemperatureProvider becomes temperatureProvider.
        temperatureProvider = autoTemperatureProvider;
        // Shared flow derived from the flash group state
        temperatureState = (SharedFlow) FlowUtils.shareIn(FlowUtils.transformLatest(flashGroupManager.flashState, new SuspendBody(null, this, 4)), scope, new SubscriptionTimeout(0L, 0L));
    }
}

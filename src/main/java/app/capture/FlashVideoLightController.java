/*
 * Ties the flash video light setting to the capture flow. The constructor keeps the setting and
 * the orchestrator's captureTrigger state, then launches ObserveSettingsCoroutine in the session
 * scope with the flash manager and this object.
 */
package app.capture;

import app.flash2.FlashStateHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import scopes.CoroutineScopes;

/**
 * Launches the flash video light observer in the session scope.
 */
public final class FlashVideoLightController {

    /**
     * Fully qualified because this class shares the simple name FlashVideoLightController.
     */
    public final app.coroutine2.FlashVideoLightController flashVideoLightStateSetting;

    public final StateFlow stateFlow;

    public FlashVideoLightController(final app.coroutine2.FlashVideoLightController flashVideoLightStateSetting, final CaptureOrchestrator imageCaptureController, final FlashStateHolder flashManager, final CoroutineScope sessionScope)
    {
        Intrinsics.checkNotNullParameter(flashVideoLightStateSetting, "flashVideoLightStateSetting");
        Intrinsics.checkNotNullParameter(imageCaptureController, "imageCaptureController");
        Intrinsics.checkNotNullParameter(flashManager, "flashManager");
        Intrinsics.checkNotNullParameter(sessionScope, "sessionScope");
        this.flashVideoLightStateSetting = flashVideoLightStateSetting;
        this.stateFlow = imageCaptureController.captureTrigger;
        // Launched last, after both fields are set, since the coroutine receives this object and
        // may start running at once.
        CoroutineScopes.launch(sessionScope, null, 0, new ObserveSettingsCoroutine(flashManager, this, null), 3);
    }
}

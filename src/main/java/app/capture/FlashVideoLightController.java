package app.capture;

import app.coroutine2.FlashVideoLightStateSetting;
import app.flash2.FlashStateHolder;
import wh.CoroutineScope;
import xf.b_2;
import zh.r1_2;

/**
 * Launches the flash video light observer in the session scope.
 */
public final class FlashVideoLightController {

    public final FlashVideoLightStateSetting flashVideoLightStateSetting;

    public final r1_2 stateFlow;

    /**
     * The observer is launched on construction and runs for as long as sessionScope lives.
     */
    public FlashVideoLightController(final FlashVideoLightStateSetting flashVideoLightStateSetting, final CaptureOrchestrator imageCaptureController, final FlashStateHolder flashManager, final CoroutineScope sessionScope)
    {
        b_2.checkNotNullParameter(flashVideoLightStateSetting, "flashVideoLightStateSetting");
        b_2.checkNotNullParameter(imageCaptureController, "imageCaptureController");
        b_2.checkNotNullParameter(flashManager, "flashManager");
        b_2.checkNotNullParameter(sessionScope, "sessionScope");
        this.flashVideoLightStateSetting = flashVideoLightStateSetting;
        // Shares the orchestrator's capture trigger flow, so both see the same current value.
        this.stateFlow = imageCaptureController.captureTrigger;
        // Launches the settings observer in sessionScope; 3 is the flag mask for the two defaulted
        // arguments.
        e5.d_2.A(sessionScope, null, 0, new ObserveSettingsCoroutine(flashManager, this, null), 3);
    }
}

/*
 * Ties the capture mode setting to the flash state holder and keeps a flash list state that starts
 * empty. During construction it launches a StateCollector in the app scope and hands it this
 * controller.
 */
package app.coroutine2;

import app.flash2.FlashStateHolder;

import config.ConfigSelector;

import scopes.CoroutineScopes;

import flow.OneFlowContainer;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;

import checks.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptureFlashController {
    public final CaptureModeSetting captureMode;
    public final FlashStateHolder flashManager;
    public final MutableStateFlow flashState;
    public final OneFlowContainer flashBuffer;

    public CaptureFlashController(final CaptureModeSetting captureMode, final FlashStateHolder flashManager, final CoroutineScope appScope) {
        super();
        Preconditions.checkNotNull(captureMode, "captureMode");
        Preconditions.checkNotNull(flashManager, "flashManager");
        Preconditions.checkNotNull(appScope, "appScope");
        this.captureMode = captureMode;
        this.flashManager = flashManager;
        final MutableStateFlow initialState = ConfigSelector.stateOf(EmptyList.INSTANCE);
        this.flashState = (MutableStateFlow) initialState;
        // flashBuffer wraps the very flow object held in flashState, so both see the same values.
        this.flashBuffer = new OneFlowContainer(initialState, 20);
        // Launched last, so the collector receives a controller whose fields are all assigned.
        CoroutineScopes.launch(appScope, null, 0, new StateCollector(this, null), 3);
    }

}

/*
 * When invoked, combines the capture-mode state flow with the flash-mode flow and collects the
 * result through a CameraActionHandler built on the controller.
 */
package app.coroutine2

import app.bluetooth.CoroutineLambda
import app.camera.actions.CameraActionHandler
import flows.FlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class StateCollector(private val state: CaptureFlashController) : suspend (CoroutineScope) -> Unit {

    /** The form the Java caller builds: the continuation is not used. */
    constructor(state: CaptureFlashController, continuation: kotlin.coroutines.Continuation<*>?) : this(state)

    override suspend fun invoke(scope: CoroutineScope) {
        // combine waits until both flows have produced a value. It then emits again on each later
        // value from either flow, using the latest value from both.
        FlowUtils.asFlow(
            combine(state.captureMode.stateFlow, state.flashManager.flashModeFlow, CoroutineLambda(null, 8))
        ).collect(CameraActionHandler(state, 8))
    }
}

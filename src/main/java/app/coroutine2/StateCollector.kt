package app.coroutine2

import app.bluetooth.CoroutineLambda
import app.camera.actions.CameraActionHandler
import flows.FlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class StateCollector(private val state: CaptureFlashController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every pairing of capture mode and flash availability is combined first, so the handler
        // sees both values together on each change.
        FlowUtils.asFlow(
            combine(state.captureMode.flow, state.flashManager.availabilityFlow, CoroutineLambda(null, 8))
        ).collect(CameraActionHandler(state, 8))
    }
}

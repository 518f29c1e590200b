/*
 * Watches the exposure processor's preview-mode state and reconfigures the camera session for each
 * new value. The state goes through a DelayedCollector and FlowUtils wrapping, which produce a
 * flow of request and white-balance pairs.
 */
package app.capture

import app.camera3.WhiteBalance
import app.collect.DelayedCollector
import app.collect.ExposureFlowProcessor
import flows.FlowUtils
import app.request.CaptureRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

class LoadSessionCoroutine(
    private val controller: CaptureOrchestrator
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the processor is not an ExposureFlowProcessor.
        val state = (controller.processor as ExposureFlowProcessor).previewMode;
        val requestState = DelayedCollector(state, 7)
        val capture = FlowUtils.wrapFlow(requestState);
        // transformLatest cancels a configuration still in progress as soon as a newer pair
        // arrives.
        val capPreview = capture.transformLatest { b ->
            val req = b.component1() as CaptureRequest
            val preview = b.component2() as WhiteBalance
            controller.runner.run(true) { camera -> camera.configureSession(req, preview) }
        };
        // Suspends the caller until the flow completes or the scope is cancelled.
        capPreview.collect();
    }
}

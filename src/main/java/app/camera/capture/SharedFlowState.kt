/*
 * Each collect starts a new collection of upstream and wraps that collector in a new
 * CameraFlowHandler, so separate collectors share no handler state.
 */
package app.camera.capture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes each upstream value to a CameraFlowHandler of the given kind, with the source
 * and input that kind reads (kind 5, from FlashStateHolder: the device and the holder, which turn
 * each flash scheduling capability into that device's FlashController).
 */
class SharedFlowState(
    private val upstream: Flow<Any?>,
    private val source: Any?,
    private val input: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The handler receives every upstream value and decides, by its kind, what reaches the
        // collector.
        upstream.collect(CameraFlowHandler(collector as Any?, source, input, kind))
    }
}

/*
 * Combines the device's state, the lifecycle scope's state flow and its adapter state with
 * RangeFlowCombiner kind 3, and collects the result only for the combiner's side effects,
 * discarding what it returns.
 */
package app.flash2

import app.devices.Device
import app.exposure.RangeFlowCombiner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * One device's connection routine, launched by ApplyToDevicesRoutine: on every change of the
 * device's capabilities, the app's flash lifecycle state or the Bluetooth adapter state,
 * RangeFlowCombiner (kind 3) connects or disconnects the device.
 */
class ChannelValueA(
    private val device: Device,
    private val flashScope: FlashLifecycleScope,
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java caller builds: the continuation is not used. */
    constructor(device: Device, flashScope: FlashLifecycleScope, continuation: Continuation<*>?) : this(device, flashScope)

    override suspend fun invoke(scope: CoroutineScope) {
        // combine first runs the combiner once all three flows have emitted, then again on each
        // later emission with the latest values of the others; the call returns only when the
        // combined flow completes or fails.
        combine(
            device.state as kotlinx.coroutines.flow.Flow<Any?>,
            flashScope.stateFlow as kotlinx.coroutines.flow.Flow<Any?>,
            flashScope.adapterState as kotlinx.coroutines.flow.Flow<Any?>,
            RangeFlowCombiner(null, 3) as suspend (Any?, Any?, Any?) -> Any?,
        ).collect()
    }
}

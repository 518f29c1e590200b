/*
 * Forwards one of the shared processor's exposure flows to a caller's collector, chosen by flash
 * or setting mode; each overload suspends in emitAll until that flow completes.
 */
package app.collect

import app.coroutine2.FlashMode
import settings.SettingMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class StateCollector(
    private val holder: ExposureFlowProcessor,
) {

    suspend fun collectWith(collector: FlowCollector<Any?>, input: FlashMode) = when (input) {
        FlashMode.ON -> collector.emitAll(holder.combined)
        FlashMode.OFF -> collector.emitAll(holder.previewFlow)
    }

    /**
     * combine emits nothing until every listed flow has emitted once, then builds a new object
     * from the latest values on each change.
     */
    suspend fun collectWith(collector: FlowCollector<Any?>, input: SettingMode) = when (input) {
        SettingMode.OFF -> combine(
            holder.toneMap,
            holder.exposureCompensation,
            ::BuildRequestsContinuation
        )

        SettingMode.ON -> combine(
            holder.toneMap,
            holder.exposureCompensation,
            holder.whiteBalance,
            holder.isoFlow,
            holder.exposureFlow,
            ::EnergyGroup
        )
    }.let { flow -> collector.emitAll(flow) }
}

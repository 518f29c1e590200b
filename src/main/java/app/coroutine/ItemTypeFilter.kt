/*
 * Runs as a flow transform step: for a capability group, it finds the first capability of the type
 * picked by caseIndex, passes it to block, and emits every value of the flow block returns. An
 * index outside 0..8 skips the lookup and emits block's result once. When no capability matches,
 * nothing is emitted.
 */
package app.coroutine

import app.capability.CapabilityRegistry
import app.capability.ChannelHolder
import app.capability.LabelState
import app.capability.StartStopFeature
import app.flash.FlashPowerModel
import values.ValueSource
import capabilities.CapabilityGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

class ItemTypeFilter(
    private val caseIndex: Int,
    private val block: suspend (Any?) -> Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * caseIndex 9 falls into the else branch, so this form always emits the block's result once,
     * with no capability lookup.
     */
    constructor(block: suspend (Any?) -> Any?) : this(9, block)

    /** The form the Java callers build: the continuation is not used. */
    constructor(continuation: Continuation<*>?, block: suspend (Any?) -> Any?, caseIndex: Int) : this(caseIndex, block)

    override suspend fun invoke(collector: FlowCollector<Any?>, group: Any?) {
        // Indices 0..8 look up a capability of one type; any other index emits the block's result directly
        val isMatch: (Any?) -> Boolean = when (caseIndex) {
            0, 2, 8 -> { capability -> capability is LabelState }
            1, 3 -> { capability -> capability is StartStopFeature }
            4 -> { capability -> capability is ChannelHolder }
            5 -> { capability -> capability is FlashPowerModel }
            6 -> { capability -> capability is CapabilityRegistry }
            7 -> { capability -> capability is ValueSource }
            else -> {
                collector.emit(block(group))
                return
            }
        }

        // The cast throws ClassCastException when group is not a CapabilityGroup. firstOrNull
        // gives null for an empty list or when nothing matches.
        val matchingCapability = (group as CapabilityGroup).capabilities.firstOrNull(isMatch)

        @Suppress("UNCHECKED_CAST")
        val flow = (matchingCapability?.let { block(it) } as Flow<Any?>?) ?: emptyFlow()
        collector.emitAll(flow)
    }
}

/*
 * Turns the device groups into one combined flow and forwards it to the source collector. Groups
 * without items are dropped. For each remaining group, every item's device state is mapped to a
 * power state and collected in the given scope, and those item flows are aggregated and wrapped
 * together with the group. The per-group flows are then aggregated again into the flow that is
 * emitted.
 */
package app.loader

import app.device.BluetoothDevice2
import app.devicegroups.PowerFlowCollector
import app.coroutine2.FlashItem
import app.flow.MappedFlow
import settings.PowerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import settings.AggregateSetting
import wh.d0

class GroupLoader(
    private val scope: CoroutineScope,
    private val source: FlowCollector<Any?>,
    private val loader: FlashGroupViewModel,
    private val groups: List<Any?>
) {
    suspend fun load() {
        // Only keep groups with items
        val nonEmptyGroups = groups.filter { (it as FlashItem).items.isNotEmpty() }

        // Transform each group into a flow of its items' states
        val groupFlows = nonEmptyGroups.map { group ->
            val flashGroup = group as FlashItem
            // Each item's device must be a BluetoothDevice2, or the cast throws
            // ClassCastException.
            val itemsFlows = flashGroup.items.map { item ->
                val device = item.device as BluetoothDevice2
                val mapped = MappedFlow(device.state, PowerStateMapper(null), 3)
                PowerFlowCollector(mapped, scope, PowerState.Off, 2)
            }
            val combined = if (itemsFlows.isEmpty())
                flowOf(emptyList<Any?>())
            else
                AggregateSetting(itemsFlows.toTypedArray(), 6)
            ChainedFlow(d0.s0(combined, scope), flashGroup, 0)
        }

        // Combine all group flows
        val merged = if (groupFlows.isEmpty())
            // With no non-empty groups, a single empty list is still emitted to the source.
            flowOf(emptyList<Any?>())
        else
            AggregateSetting(groupFlows.toTypedArray(), 7)

        // emitAll returns only once merged completes, so awaitCancellation keeps load suspended
        // after that.
        source.emitAll(merged)
        // Keep running until the collecting scope is cancelled
        awaitCancellation()
    }
}

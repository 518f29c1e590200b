/*
 * Forwards values to the delegate collector in one of three ways, chosen by kind. With kind 0 it
 * builds a group power state from a scope and an item list, and emits it paired with the target
 * item. With kind 1, or with any other value, it searches the incoming list for the element whose
 * id equals the target's id and emits only that element.
 */
package app.loader

import app.config.GroupStateConfig
import app.devicegroups.CombinedTemperatureController
import app.coroutine2.FlashItem
import app.coroutine2.FlashStateProvider
import app.power.GroupPowerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ItemMatcher(
    private val delegate: FlowCollector<Any?>,
    private val target: FlashItem,
    private val kind: Int           // 0=group entry, 1=controller by id, else=provider by id
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Wrap the scope and item list of a group into a single group entry
            0 -> {
                // The value must be a Pair of a CoroutineScope and a List, otherwise these casts
                // throw ClassCastException.
                val bundle = value as Pair<*, *>
                val scope = bundle.component1() as CoroutineScope
                val list = bundle.component2() as List<*>
                val state = GroupPowerState(list, GroupStateConfig(), scope)
                delegate.emit(GroupEntry(state, target))
            }

            // Match individual items by id in a list
            1 -> {
                val list = value as List<Any?>
                // The loop stops at the first match, so later items with the same id are ignored,
                // and a list with no match emits nothing.
                for (item in list) {
                    val controller = item as CombinedTemperatureController
                    if (controller.temperatureRange.id == target.id) {
                        delegate.emit(controller)
                        break
                    }
                }
            }

            else -> {
                val list = value as List<Any?>
                for (item in list) {
                    // Every element must be a FlashStateProvider; a different element type throws
                    // before a match is found.
                    val provider = item as FlashStateProvider
                    if (provider.state.id == target.id) {
                        delegate.emit(provider)
                        break
                    }
                }
            }
        }
    }
}

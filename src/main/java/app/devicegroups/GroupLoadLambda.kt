/*
 * Turns each group of Bluetooth items into a group state flow and emits the latest list of all
 * group states. Per group it merges the items' capability sets, maps every device's state into a
 * temperature flow and a power flow, combines the two lists, and hands the result with the store
 * to GroupStateFlow. The coroutine then suspends, keeping the per-device flows' scope alive.
 */
package app.devicegroups

import app.coroutine2.FlashItem
import app.device.BluetoothDevice2
import flowops.MappedFlow
import groupflow.GroupStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import settings.PowerState
import shared.CombineLambda
import units.Temperature

/** Builds one state flow per non-empty group, emits their combined values and then suspends until cancelled. */
class GroupLoadLambda(
    private val collector: FlowCollector<Any?>,
    private val store: TemperatureCoordinator,
    private val groups: List<FlashItem>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Skipping empty groups keeps the reduce below from throwing on a group with no items.
        val nonEmptyGroups = groups.filter { it.items.isNotEmpty() }
        val result = nonEmptyGroups.map { group ->
            // 1. Union of the capability sets of all items in the group
            val combinedCharacteristics = group.items
                .map { it.characteristics.capabilities() }
                .reduce { acc, set -> acc.union(set) }

            // 2. Temperature of every device, defaulting to 4500
            val deviceStates = group.items.map { item ->
                val device = item.device as BluetoothDevice2
                // Each device's state is mapped to a temperature flow whose initial value is 4500.
                DeviceStateFlow(
                    MappedFlow(device.state, TemperatureStateLambda(null), 1),
                    scope,
                    Temperature(4500),
                    0
                )
            }.let { flows ->
                if (flows.isEmpty()) flowOf(emptyList<Any?>())
                else combine(flows) { it.toList() }
            }

            // 3. Power state of every device, defaulting to Off
            val powerStates = group.items.map { item ->
                val device = item.device as BluetoothDevice2
                DeviceStateFlow(
                    MappedFlow(device.state, PowerStateLambda(null), 2),
                    scope,
                    PowerState.Off,
                    1
                )
            }.let { flows ->
                if (flows.isEmpty()) flowOf(emptyList<Any?>())
                else combine(flows) { it.toList() }
            }

            // 4. Combine both and build the group's flow
            val combinedFlow =
                wh.d0.s0(combine(deviceStates, powerStates, CombineLambda(null, 16)), scope)

                    GroupStateFlow(
                        combinedFlow, combinedCharacteristics, store, group, 1,
                    )

        }
        // Combine over no flows would never emit, so an empty result is sent as one empty list;
        // otherwise any change in any group emits the full list in group order.
        collector.emitAll(if (result.isEmpty()) flowOf(emptyList<Any?>()) else combine(result) { it.toList() })
        // Reached only if the combined flow completes; holds the scope open until cancellation.
        awaitCancellation()
    }
}

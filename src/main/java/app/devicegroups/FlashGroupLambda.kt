/*
 * Turns each group of items into a temperature controller backed by per-channel entries in
 * resolver.powerStorage. Each group gets three aggregates over its items' entries; the first two
 * are combined and bound to the initial temperature, and the third goes to the controller on its
 * own. The list is emitted once, then the coroutine suspends so the scope the aggregates run in
 * stays alive.
 */
package app.devicegroups

import app.coroutine2.FlashItem
import binding.SettingBinding
import combining.SettingCombiner
import config.ConfigSelector
import grouping.GroupLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import range.RangeLambda
import reducers.SettingReducers
import settings.PowerState
import settings.SettingMode

/** Builds one controller per non-empty group, emits the list and then suspends until cancelled. */
class FlashGroupLambda(
    private val collector: FlowCollector<Any?>,
    private val groups: List<FlashItem>,
    private val resolver: ManualPowerCoordinator,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Groups without items are skipped, so the emitted list can be shorter than groups and is
        // empty when no group has items.
        val nonEmptyGroups = groups.filter { it.items.isNotEmpty() }
        val result = nonEmptyGroups.map { group ->
            // 1. Resolve the initial value, falling back to the end point of the range
            val tempRange = ValueRange(-90, 0, 0.1)
            // Uses the configured value in -90..0 with step 0.1, or the range's end point when
            // none is selected.
            val initialTemp = ConfigSelector.selectedValue(tempRange) ?: tempRange.endPoint

            // 2. Create the aggregated settings of the group's items
            val bcMode = SettingMode.Auto

            // This combiner is shared by the manual power aggregate and GroupLambda; the other two
            // aggregates get their own.
            val combiner = SettingCombiner()

            val autoPowerAggregate = settings.AggregateSetting(
                flows = group.items.map {
                    // One entry per item, keyed by its channelKey, with initialTemp as the value
                    // passed for that entry.
                    resolver.powerStorage.getOrCreateEntry(
                        resolver.powerStorage.manualPowerEntries,
                        it.channelKey,
                        initialTemp
                    )
                },
                combine = combiner,
                scope = scope,
                fromSmallToBig = RangeLambda(tempRange, 12)
            )

            val combinedMutable = settings.AggregateSetting(
                flows = group.items.map {
                    resolver.powerStorage.getOrCreateEntry(
                        resolver.powerStorage.flashEntries,
                        it.channelKey,
                        bcMode
                    )
                },
                combine = SettingCombiner(),
                scope = scope,
                fromSmallToBig = SettingReducers.DEFAULT
            )

            // Not part of combinedSetting; the controller receives it separately.
            val exoPlayer2 = settings.AggregateSetting(
                flows = group.items.map {
                    resolver.powerStorage.getOrCreateEntry(
                        resolver.powerStorage.autoPowerEntries,
                        it.channelKey,
                        PowerState.On
                    )
                },
                combine = SettingCombiner(),
                scope = scope,
                fromSmallToBig = SettingReducers.DEFAULT
            )

            // 3. Combine the settings and seed them with the initial value
            val combinedSetting = settings.CombinedSetting(
                autoPowerAggregate,
                combinedMutable,
                GroupLambda(group, resolver, combiner, 3)
            )

            SettingBinding.bind(
                combinedSetting,
                scope,
                flowOf(initialTemp)
            )

            // 4. Create the group's controller
            CombinedTemperatureController(
                combinedSetting,
                exoPlayer2,
                group,
                tempRange,
            )
        }

        collector.emit(result)
        // Never returns normally, so the scope given to the aggregates stays active until the
        // caller is cancelled.
        awaitCancellation()
    }
}

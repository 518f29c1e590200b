/*
 * Builds one combined manual-and-auto setting for each non-empty flash group, emits the finished
 * list once, then suspends until its scope is cancelled. For every group, the supported values of
 * its items are merged, and a manual and an auto storage entry are fetched or created for each
 * item channel. Each set of entries is wrapped in an AggregateSetting, and the two aggregates feed
 * a CombinedSetting whose updater shares the manual lock. All settings run in the caller's scope.
 */
package app.devicegroups

import app.coroutine2.FlashItem
import app.flow.ColorInterpolator
import app.groups.FlashGroupUpdater
import app.preview.CaptureStepFunction
import app.capture.controls2.SessionControlsAdapter
import app.sync.SettingLock
import app.temperature.bindAutoTemperature
import app.values.preferredValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import settings.AggregateSetting
import settings.CombinedSetting
import settings.SettingMode

class FlashSettingsCollector(
    private val collector: FlowCollector<List<FlashGroupSettings>>,
    private val flashGroups: List<FlashItem>,
    private val flashRepo: TemperatureCoordinator2
) {

    suspend fun collect(scope: CoroutineScope) {

        // Empty groups are dropped first because reduce throws on an empty list. A group of three
        // items yields one merged value set.
        val groups = flashGroups.filter {
            it.items.isNotEmpty()
        }.map { flashGroup ->

            val flashTemps = flashGroup.items.map {
                it.characteristics.supportedValues()
            }.reduce { acc, temps ->
                acc.union(temps)
            }

            // One manual entry is kept per item channel. A new entry starts at the preferred value
            // of the merged set, or at its default value when there is no preferred value.
            val flashSettings = flashGroup.items.map {
                flashRepo.storage.getOrCreateEntry(
                    entries = flashRepo.storage.manualEntries,
                    channel = it.channelKey,
                    default = flashTemps.preferredValue() ?: flashTemps.defaultValue()
                )
            }

            // Auto entries are stored apart from the manual ones, and a newly created entry starts
            // in SettingMode.Auto.
            val autoSettings = flashGroup.items.map {
                flashRepo.storage.getOrCreateEntry(
                    entries = flashRepo.storage.autoEntries,
                    channel = it.channelKey,
                    default = SettingMode.Auto
                )
            }

            // Shared by the manual setting and the group updater.
            val manualLock = SettingLock()

            val settingManual = AggregateSetting(
                flashSettings,
                manualLock,
                scope,
                ColorInterpolator(flashTemps, 13)
            )
            val settingAuto = AggregateSetting(
                autoSettings,
                SettingLock(),
                scope,
                CaptureStepFunction.autoModeTransform
            )

            // The auto temperature provider must be a SessionControlsAdapter, or the cast throws
            // ClassCastException while the list is being built.
            CombinedSetting(
                first = settingManual,
                second = settingAuto,
                onUpdate = FlashGroupUpdater(flashGroup, flashRepo, manualLock, 4),
            ).also { setting ->
                setting.bindAutoTemperature(
                    scope = scope,
                    autoTemperatureFlow = (flashRepo.autoTemperatureProvider as SessionControlsAdapter).state
                )
            }.let {
                FlashGroupSettings(
                    char = flashTemps,
                    flashGroup = flashGroup,
                    setting = it
                )
            }
        }

        // Emitted once, after every group is built. When no group has items, the list is empty.
        collector.emit(groups)
        // Keeps the scope, and with it the settings' collectors, alive.
        awaitCancellation()
    }
}

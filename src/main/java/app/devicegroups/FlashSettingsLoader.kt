/*
 * Runs a FlashSettingsCollector inside a fresh coroutineScope, so the settings' coroutines are
 * children of the caller. load only ends when that caller is cancelled.
 */
package app.devicegroups

import app.coroutine2.FlashItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlashSettingsLoader(
    private val flashGroups: List<FlashItem>,
    private val flashRepo: TemperatureCoordinator2
) {

    suspend fun FlowCollector<List<FlashGroupSettings>>.load() = coroutineScope {

        FlashSettingsCollector(
            collector = this@load,
            flashGroups = flashGroups,
            flashRepo = flashRepo
        ).collect(this)
    }
}

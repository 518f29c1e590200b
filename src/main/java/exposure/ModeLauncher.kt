/*
 * Picks a flow from kind and the mode's ordinal and forwards it into the collector until that flow
 * completes. Kind 0 combines the automatic or custom white-balance values with both config
 * settings into triples. Any other kind emits NoPreset for ordinal 0, or the non-null presets for
 * ordinal 1. Any other ordinal throws.
 */
package exposure

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import presets.NoPreset
import settings.SettingMode

class ModeLauncher(
    private val kind: Int,
    private val owner: WhiteBalanceControl
) {

    suspend fun run(collector: FlowCollector<Any?>, mode: SettingMode) {
        when (kind) {
            0 -> {
                val flow = when (mode.ordinal) {
                    0 -> combine(owner.autoWb.values, owner.config.primary, owner.config.secondary, ::Triple)
                    1 -> combine(owner.customWb.value, owner.config.primary, owner.config.secondary, ::Triple)
                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emitAll(flow)
            }

            else -> {
                val flow = when (mode.ordinal) {
                    0 -> flowOf(NoPreset)
                    1 -> owner.presets.filterNotNull()
                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emitAll(flow)
            }
        }
    }
}

/*
 * A flow collector that reshapes each incoming value before passing it to the upstream collector,
 * with the shape fixed by the kind given at construction.
 */
package app.capture

import app.capability.ButtonEvent
import app.energy2.EnergyBands
import app.flash2.FlashCommandSender
import app.flash2.FlashController
import energy.EnergyList
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val upstream: FlowCollector<Any>,
    private val source: FlashController,
    private val kind: Int
) : FlowCollector<Any?> {
    // kind 0 pairs each event with the source's identifier, any other kind turns energy lists into flash commands
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Throws ClassCastException unless the value is a ButtonEvent.
            0 -> upstream.emit(Pair(source.deviceName, (value) as ButtonEvent))
            else -> {
                // Builds one FlashCommandSender per energy band, and all of them share the
                // source's device and scheduling capability. An empty energy list emits an empty
                // list.
                val list = ((value) as EnergyList).energies.map { band ->
                    FlashCommandSender(source.device, source, (band) as EnergyBands, source.flashSchedulingCapability)
                }
                upstream.emit(list)
            }
        }
        return Unit
    }
}

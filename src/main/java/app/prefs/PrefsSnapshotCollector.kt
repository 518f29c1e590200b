package app.prefs

import yh.a0_2
import yh.z_2
import q9.g1_2

class PrefsSnapshotCollector(
    private val delegate: CalibrationResultHolder,
) {
    // Sends all stored values, then a fresh snapshot on every change until the channel is closed.
    suspend fun collect(collector: a0_2) {
        // The listener exists before the first snapshot, but changes are heard only once register
        // runs.
        val listener = SnapshotChangeListener(collector, delegate)
        collector.all(delegate)
        val registration = (delegate as EnergyGroup).register(listener)

        g1_2.h(collector, CloseAction(registration, 1))
    }

    companion object {
        // Sends every value currently held by the underlying preferences as one list.
        @JvmStatic
        fun a0_2.all(delegate: CalibrationResultHolder) {
            // Values are taken without keys, so each list holds only the values as the preferences
            // return them.
            val all = (delegate as EnergyGroup).prefs.all
            (this as z_2).A(all.values.toList())
        }
    }
}

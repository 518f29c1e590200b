package app.prefs

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DelegatedValueFlow(
    private val source: (CalibrationResultHolder, String) -> Any?,
    private val delegate: CalibrationResultHolder,
    private val key: String
) {
    // Sends the current value, then keeps sending on every change until the channel is closed.
    suspend fun collect(collector: ProducerScope<Any?>) {
        collector.trySend(source(delegate, key))

        // The listener is built with the same source and key, so each change is read the same way
        // the first value was.
        val listener = ValueChangeListener(collector, source, delegate, key)
        val registration = (delegate as EnergyGroup).register(listener)
        // Registration is kept only so closing the channel can remove it; 0 picks this flow's
        // close behaviour.
        collector.awaitClose(CloseAction(registration, 0))
    }
}

package app.prefs

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.prefs.Preferences as CalibrationResultHolder
import kotlin.coroutines.Continuation

class DelegatedValueFlow(
    private val source: (CalibrationResultHolder, String) -> Any?,
    private val delegate: CalibrationResultHolder,
    private val key: String
) : suspend (ProducerScope<Any?>) -> Unit {
    /** The form the Java callers build, with the lambda's unused completion argument. */
    constructor(
        source: (CalibrationResultHolder, String) -> Any?,
        delegate: CalibrationResultHolder,
        key: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(source, delegate, key)

    /** Runs as the callbackFlow body. */
    override suspend fun invoke(collector: ProducerScope<Any?>) = collect(collector)

    // Sends the current value, then keeps sending on every change until the channel is closed.
    suspend fun collect(collector: ProducerScope<Any?>) {
        collector.trySend(source(delegate, key))

        // The listener is built with the same source and key, so each change is read the same way
        // the first value was.
        val listener = ValueChangeListener(collector, source, delegate, key)
        val registration = (delegate as PreferencesImpl).sharedPreferences.also { it.registerOnSharedPreferenceChangeListener(listener) }
        // Registration is kept only so closing the channel can remove it; 0 picks this flow's
        // close behaviour.
        collector.awaitClose { registration.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

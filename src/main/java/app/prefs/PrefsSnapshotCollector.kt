package app.prefs

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PrefsSnapshotCollector(
    private val delegate: PrefsStore,
) {
    // Sends all stored values, then a fresh snapshot on every change until the channel is closed.
    suspend fun collect(collector: ProducerScope<Any?>) {
        // The listener exists before the first snapshot, but changes are heard only once register
        // runs.
        val listener = PrefsUnregisterTask(collector, delegate)
        collector.all(delegate)
        val registration = (delegate as SharedPrefsStore).register(listener)

        collector.awaitClose { RunnableAction(registration, 1).invoke() }
    }

    companion object {
        // Sends every value currently held by the underlying preferences as one list.
        @JvmStatic
        fun ProducerScope<Any?>.all(delegate: PrefsStore) {
            // Values are taken without keys, so each list holds only the values as the preferences
            // return them.
            val all = (delegate as SharedPrefsStore).prefs.all
            trySend(all.values.toList())
        }
    }
}

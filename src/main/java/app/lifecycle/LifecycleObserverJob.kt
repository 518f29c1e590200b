/*
 * Producer block that sends the owner's current lifecycle state into the channel on every
 * lifecycle event and stops observing once the channel closes.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LifecycleObserverJob(private val lifecycle: LifecycleOwner) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // trySend never suspends. If the channel is full or closed, that state is dropped.
        val observer = LifecycleEventObserver { _, _ -> scope.trySend(lifecycle.lifecycle.currentState) }
        lifecycle.lifecycle.addObserver(observer)
        // Suspends until the channel closes or the producer is cancelled, then removes the
        // observer.
        scope.awaitClose { lifecycle.lifecycle.removeObserver(observer) }
    }
}

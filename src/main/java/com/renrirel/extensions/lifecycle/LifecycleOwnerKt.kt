package com.renrirel.extensions.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Emits the lifecycle's current state on every lifecycle event until the collector stops.
fun LifecycleOwner.stateAsFlow(): Flow<Lifecycle.State> = callbackFlow {
    // trySend never suspends inside the callback; a value is dropped if the buffer is full.
    val observer = LifecycleEventObserver { _, _ ->
        trySend(lifecycle.currentState)
    }
    // Adding the observer replays events up to the current state, so collectors get an initial
    // value.
    lifecycle.addObserver(observer)
    // Suspends until the collector cancels, then detaches the observer so the lifecycle stops
    // holding a reference to it.
    awaitClose { lifecycle.removeObserver(observer) }
}

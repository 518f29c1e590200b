/*
 * Turns the location providers broadcast into a callback flow. It sends the current state, then
 * registers a receiver that sends it again on each broadcast, and unregisters when the flow
 * closes. Repeats are dropped, so Off, Off, On reaches collectors as Off, On.
 */
package app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import toggle.ToggleState

/**
 * Whether location services are on: the current state first, then a new state each time the
 * location providers change, for as long as the flow is collected.
 */
fun locationEnabledFlow(locationManager: LocationManager, context: Context): Flow<ToggleState> =
    callbackFlow {
        fun current() =
            if (LocationManagerCompat.isLocationEnabled(locationManager)) ToggleState.On else ToggleState.Off
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                trySend(current())
            }
        }
        // Sending first gives a collector a value even when no broadcast ever arrives.
        trySend(current())
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        // awaitClose keeps the producer alive until collection ends, then removes the receiver.
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

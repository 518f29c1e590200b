/*
 * Wraps a broadcast receiver in a cold flow, and reads an adapter's state through ConfigSelector.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.bluetooth2.BluetoothState
import config.ConfigSelector
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The broadcasts matching [filter], for as long as the flow is collected.
 */
fun broadcastFlow(context: Context, filter: IntentFilter): Flow<Intent> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // trySend does not block the receiver's callback; if the channel buffer is full, the
            // intent is dropped.
            trySend(intent)
        }
    }
    // RECEIVER_NOT_EXPORTED accepts broadcasts only from the system or this app.
    ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    // Each collection registers its own receiver and unregisters it when closed, so a cancelled
    // collector leaves no receiver behind.
    awaitClose { context.unregisterReceiver(receiver) }
}

/**
 * The adapter's current state; a missing adapter is Unsupported.
 */
val BluetoothAdapter?.adapterState: BluetoothState
    get() = ConfigSelector.toBluetoothState(this)

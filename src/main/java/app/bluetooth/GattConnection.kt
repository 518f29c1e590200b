package app.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.bluetooth.FeatureBluetoothConnection.instance as FeatureBluetoothConnection
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.bluetooth2.GattConnection as BluetoothGatt
import app.bluetooth2.BaseGattException
import app.bluetooth2.GattException

/**
 * Wraps a [BluetoothGatt], queueing its operations so that they run one at a time inside
 * [ThrottledRequestLoop].
 */
class GattLink(
    private val device: GattConnectionMachine,
    @JvmField val connection: BluetoothGatt,
    @JvmField val scope: CoroutineScope,
) {

    // GATT operations performed on the device queue
    val requestChannel = Channel<ConnectionState>(Channel.UNLIMITED)

    // callback waiting for the result of the current characteristic operation, if any
    @JvmField val pendingOperation = MutableStateFlow<CharacteristicOperation?>(null)

    // the looping job handling this GATT device
    val job = scope.launch {
        // Started as soon as the object is built, so requests sent right after construction are
        // handled in order.
        ThrottledRequestLoop(this@GattLink).run()
    }

    // map of characteristics to notifying flows
    @JvmField val notifiers = MutableStateFlow<Map<BluetoothGattCharacteristic, MutableSharedFlow<ByteArray>>>(emptyMap())

    /** Finds a characteristic by UUID. */
    fun findCharacteristic(uuid: UUID) = connection.services
        .flatMap { it.characteristics }
        .firstOrNull { it.uuid == uuid }

    /**
     * Closing the channel first makes checkOpen reject new requests while ConnectionLoop fails the
     * queued ones.
     */
    fun startLoops(onDisconnect: () -> Unit) {
        requestChannel.close()
        scope.launch {
            // fails the requests left in the queue, then calls onDisconnect
            ConnectionLoop(this@GattLink, onDisconnect).run()
        }
    }

    /** Queues a characteristic operation, failing if the connection is closed. */
    @Throws(GattException::class)
    fun checkOpen(request: ConnectionState) {
        // With an unlimited channel trySend only fails once the channel is closed, so any failure
        // means the connection is closed.
        if (requestChannel.trySend(request).isClosed) throw GattException("Connection closed")
    }

    /** Subscribes a new collector to a characteristic. */
    fun observeCharacteristic(characteristic: BluetoothGattCharacteristic): Flow<ByteArray> {
        // completed by the request loop once notifications are enabled
        val deferred = CompletableDeferred<MutableSharedFlow<ByteArray>>()

        // try to send a notification request
        try {
            // checkOpen throws GattException synchronously when the channel is closed, so the
            // deferred must be failed here or collectors would wait forever.
            checkOpen(CharacteristicRequest(characteristic, deferred))
        } catch (e: BaseGattException) {
            deferred.completeExceptionally(e)
        }

        // return a collector that waits for characteristic subscription to finish
        return flowOf(deferred).flatMapLatest { it.await() }
    }

    /** Queues a characteristic write and waits until it has been performed. */
    @Throws(GattException::class)
    suspend fun write(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        withResponse: Boolean,
        checkConnection: Boolean,
    ) {
        // The continuation is handed to the queue and resumed later by writeCharacteristic; a
        // closed channel throws out of this block.
        suspendCancellableCoroutine<Unit> { continuation ->
            checkOpen(CharacteristicWrite(characteristic, value, withResponse, continuation))
        }
    }

    /**
     * Function that does the actual characteristic write. Should only be called by [RequestHandler].
     *
     * Waits for a notification from GATT callback.
     */
    suspend fun writeCharacteristic(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        withResponse: Boolean,
        callback: CancellableContinuation<Unit>,
    ) {
        // Suspends the request loop until the GATT write callback resumes the continuation stored
        // in writeQueue.
        val result = suspendCancellableCoroutine<CallbackHolder> { continuation ->
            // post a expected callback request
            pendingOperation.value = CharacteristicOperation(characteristic, continuation, 2)

            // A synchronous write failure resumes at once with the error, so the loop does not
            // wait for a callback that will not come.
            try {
                connection.writeCharacteristic(characteristic, value, withResponse)
            } catch (e: BaseGattException) {
                FeatureLogger.log(FeatureBluetoothConnection, LogLevel.Debug, "Failed to write $characteristic")
                continuation.resume(CallbackHolder(e))
            }

            // If this request is cancelled, such as by the 1000 ms timeout, the waiting caller of
            // write is cancelled too.
            continuation.invokeOnCancellation { callback.cancel(it) }
        }

        // The result is passed back to the caller of write, so a write error reaches that caller.
        val error = result.callback
        if (error != null) {
            callback.resumeWithException(error)
        } else {
            callback.resume(Unit)
        }
    }

    /**
     * Function that does the actual characteristic subscription. Should only be called by [RequestHandler].
     */
    suspend fun enableNotifications(
        characteristic: BluetoothGattCharacteristic,
        callback: CompletableDeferred<MutableSharedFlow<ByteArray>>
    ) {
        // if the characteristic is already set up for collection, then just wait for caller to start collecting
        val notifier = notifiers.value[characteristic]
        // Only one notifier per characteristic; later subscribers share the existing flow and skip
        // enabling notifications again.
        if (notifier != null) {
            callback.complete(notifier)
            return
        }

        val result = suspendCancellableCoroutine<WriteResult> { continuation ->
            pendingOperation.value = CharacteristicOperation(characteristic, continuation, 0)

            try {
                connection.enableNotifications(characteristic)
            } catch (e: BaseGattException) {
                continuation.resume(WriteResult(false, e))
            }

            continuation.invokeOnCancellation { callback.cancel() }
        }

        val error = result.status
        if (error != null) {
            callback.completeExceptionally(error)
        } else if (!result.success) {
            callback.completeExceptionally(GattException("Failed to enable notifications for $characteristic", 0))
        } else {
            // No replay and an Int.MAX_VALUE buffer, so emitters never suspend and values arrive
            // only while collected.
            val notifications = MutableSharedFlow<ByteArray>(0, Int.MAX_VALUE)
            callback.complete(notifications)
            // Recorded only after notifications were enabled, so a failed attempt is retried on
            // the next request.
            notifiers.value = notifiers.value + (characteristic to notifications)
        }
    }

    fun disconnect() {
        FeatureLogger.log(FeatureBluetoothConnection, LogLevel.Debug, "Disconnect called on device $device")

        // The 1000L is passed in the Disconnecting event; this call only posts the event to the
        // state machine.
        device.sendEvent(TimedLink(this, 1000L))
    }
}

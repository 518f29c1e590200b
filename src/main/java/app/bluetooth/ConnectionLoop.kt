package app.bluetooth

import app.bluetooth2.GattException
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.resumeWithException

/**
 * Runs once per connection, after the request loop, to fail queued requests and then report the
 * disconnect.
 */
class ConnectionLoop(private val connection: GattLink, private val onDisconnect: () -> Unit) {

    suspend fun run() {
        // stop the request loop and wait for it to finish
        connection.job.cancelAndJoin()

        // fail all pending requests
        val closeError = GattException("Connection closed")
        // The channel was closed in startLoops, so this drains what is left and then ends instead
        // of waiting.
        for (request in connection.requestChannel) {
            when (request) {
                is CharacteristicWrite -> request.callback.resumeWithException(closeError)
                is CharacteristicRequest -> request.callback.completeExceptionally(closeError)
            }
        }

        // callback to the GATT state machine
        onDisconnect()
    }
}

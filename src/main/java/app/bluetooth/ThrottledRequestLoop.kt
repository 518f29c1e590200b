package app.bluetooth

import kotlinx.coroutines.withTimeoutOrNull

/** Handles [CharacteristicOperation]s from the queue, failing if they take too long to complete. */
class ThrottledRequestLoop(private val connection: GattLink) {
    suspend fun run() {
        for (request in connection.requestChannel) {
            // Each request gets 1000 ms; on a timeout that request is abandoned and the loop moves on.
            withTimeoutOrNull(1000) {
                RequestHandler(request, connection).run()
            }
        }
    }
}

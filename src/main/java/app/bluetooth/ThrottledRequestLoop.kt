package app.bluetooth

import kotlinx.coroutines.withTimeout

/** Handles [CharacteristicOperation]s from the queue, failing if they take too long to complete. */
class ThrottledRequestLoop(private val connection: GattLink) {
    suspend fun run() {
        for (request in connection.requestChannel) {
            // Each request gets 1000 ms; a timeout throws out of the for loop and ends this loop.
            withTimeout(1000) {
                RequestHandler(request, connection).run()
            }
        }
    }
}

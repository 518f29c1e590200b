/*
 * Dispatches one queued request to the GattLink method that performs it: writes go to
 * writeCharacteristic, notification requests to enableNotifications.
 */
package app.bluetooth

/** Handles a single [CharacteristicOperation]. */
class RequestHandler(
    private val request: ConnectionState,
    private val connection: GattLink,
) {

    suspend fun run() {
        // A request matching neither branch runs nothing.
        when (request) {
            is CharacteristicWrite -> connection.writeCharacteristic(
                request.characteristic,
                request.value,
                request.withResponse,
                request.callback,
            )

            is CharacteristicRequest -> connection.enableNotifications(
                request.characteristic,
                request.callback,
            )
        }
    }
}

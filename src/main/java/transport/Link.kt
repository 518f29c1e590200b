package transport

/**
 * The byte link to one flash device that the message session sends its packets over.
 */
interface Link {
    /**
     * Sends one packet; returns false when it could not be sent.
     */
    suspend fun send(data: ByteArray): Boolean
}

package device.messages

/**
 * Outcome of one attempt to send an outgoing message; an attempt without success is retried.
 */
sealed class Response(val success: Boolean) {
    /** A STANDARD message answered by an Ack with its counter. */
    object Acknowledged : Response(true)

    /** A STANDARD message answered by a Nack with its counter. */
    object NotAcknowledged : Response(false)

    /** A targeted request answered by a message of the class it waits for. */
    data class MessageResponse(val message: DeviceMessage) : Response(true)

    /** An EXTENDED message, which gets no reply, was sent. */
    object ExtendedResponse : Response(true)

    /** The link could not send the message. */
    object SendFailed : Response(false)

    /** No answer came before the timeout, or the session stopped. */
    object NoResponse : Response(false)
}

package device.messages

/**
 * Marks the sequence counter of a session; the values themselves (0 to 239) are taken by each
 * [OutgoingMessage] from the shared counter in `dynamite.loader.ChannelValueB`.
 */
class Counter

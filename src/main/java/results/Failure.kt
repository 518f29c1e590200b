package results

/** The name ActionHandler's message branch uses for [protocol.CorruptedMessage]. */
typealias Failure = protocol.CorruptedMessage

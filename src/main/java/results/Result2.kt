package results

/** The name ActionHandler's message branch uses for [protocol.ProtocolMessage]. */
typealias Result2 = protocol.ProtocolMessage

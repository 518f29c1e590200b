package temperature

/** The name StatusFlowWrapper uses for [values.ValueSink], the source ModeValueHolder wraps. */
typealias ValueSink = values.ValueSink

package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
    private val kind: Int,
    private val upstream: FlowCollector<Any>,
    private val value: Any
) : FlowCollector<Any> {
    /** The argument order that FlowMapper passes: downstream, value, kind. */
    constructor(upstream: FlowCollector<Any>, value: Any, kind: Int) : this(kind, upstream, value)

    // Every kind forwards the same pair upstream.
    override suspend fun emit(value: Any) {
        // Pairs the constructor value with the incoming one; the kind field never changes the
        // output.
        upstream.emit(ItemWithFlowValue(this.value, value))
    }
}

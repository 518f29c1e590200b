package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
    private val kind: Int,
    private val upstream: FlowCollector<Any>,
    private val value: Any
) : FlowCollector<Any> {
    // Every kind forwards the same pair upstream.
    override suspend fun emit(value: Any) {
        // Pairs the constructor value with the incoming one; the kind field never changes the
        // output.
        upstream.emit(ItemWithFlowValue(this.value, value))
    }
}

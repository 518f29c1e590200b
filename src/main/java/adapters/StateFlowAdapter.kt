/*
 * A cold flow: every collect starts a fresh upstream collection and wraps the downstream collector
 * in a SuspendMapper that applies the mapping chosen by kind.
 */
package adapters

import flow.SuspendMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes each upstream value through the [SuspendMapper] of the given kind (21: video
 * light temperature groups, 22: smart video light groups, each list mapped to FlashStateDelegates).
 */
class StateFlowAdapter(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SuspendMapper(collector, kind))
    }
}

package app.capture.controls

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import writers.CrWriter

/**
 * Collects [source] into a [CrWriter] built around [collector].
 */
suspend fun FlowEmitCoroutine(
    source: Flow<Any?>,
    collector: FlowCollector<Any?>,
) {
    // Each value emitted by source is handed to the CrWriter, which wraps the given collector.
    source.collect(
        CrWriter(collector, 24)
    )
}

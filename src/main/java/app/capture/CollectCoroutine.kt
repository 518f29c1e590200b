/*
 * Wraps block in a ClockSource and hands it to the orchestrator's collector, suspending until
 * collect returns.
 */
package app.capture

suspend fun CollectCoroutine(owner: CaptureOrchestrator, block: suspend () -> Unit) {
    owner.collector.collect(ClockSource(block))
}

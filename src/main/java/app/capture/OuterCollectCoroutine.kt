/*
 * Passes block to the outer collector, wrapped so it next goes through CollectCoroutine's inner
 * collector.
 */
package app.capture

suspend fun OuterCollectCoroutine(owner: CaptureOrchestrator, block: suspend () -> Unit) {
    owner.outerCollector.collect(suspend { CollectCoroutine(owner, block) })
}

/*
 * Queues collection work on resetRequests and suspends until that work completes the deferred,
 * then returns its value or rethrows its exception.
 */
package app.control

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.CoroutineContext

internal suspend fun FocusScroller.startCollectCoroutine(
    dispatcher: CoroutineContext,
    boundingBoxDeferred: suspend () -> Any?
): Any? {
    val cachedBoundingPolygonDeferred: CompletableDeferred<Any?> = CompletableDeferred()
    // In loopOwnerCoroutine this lambda runs only after the current scroll job has been cancelled
    // and joined.
    resetRequests.trySend {
        dispatcher.collectCoroutine(
            owner = this@startCollectCoroutine,
            target = cachedBoundingPolygonDeferred,
            boundingBoxDeferred = boundingBoxDeferred
        )
    }
    val cachedBitmapDeferred: Any? = cachedBoundingPolygonDeferred.await()
    return cachedBitmapDeferred
}

/*
 * Runs observeCoroutine on the receiver context, so the caller's dispatcher decides where the
 * state check, the supplied work and any reset to defaults run.
 */
package app.control

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal suspend fun CoroutineContext.collectCoroutine(
    owner: FocusScroller,
    target: CompletableDeferred<Any?>,
    boundingBoxDeferred: suspend () -> Any?
): Unit {
    withContext(context = this) {
        observeCoroutine(
            owner = owner,
            target = target,
            boundingBoxDeferred = boundingBoxDeferred
        )
    }
}

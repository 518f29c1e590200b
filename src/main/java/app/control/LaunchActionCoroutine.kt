/*
 * Swaps the job stored in currentJob for a new one.
 */
package app.control

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal suspend fun launchActionCoroutine(
    scope: CoroutineScope,
    event: suspend () -> Unit,
    currentJob: Ref.ObjectRef<Job?>
): Unit {
    // The previous job is cancelled and joined before the new launch, so this path keeps at most
    // one launched action running.
    val cachedBoundingBoxDeferred: Job? = currentJob.element
    cachedBoundingBoxDeferred?.cancelAndJoin()
    // launch returns at once, so the caller can take the next request while event runs.
    currentJob.element = scope.launch {
        invokeActionCoroutine(
            activeCycle = event
        )
    }
}

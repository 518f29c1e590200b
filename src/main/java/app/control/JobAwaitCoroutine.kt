/*
 * Cancels the job held in currentJob and waits for it to end before running event in the caller,
 * so the two do not overlap.
 */
package app.control

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

internal suspend fun jobAwaitCoroutine(
    event: suspend () -> Unit,
    currentJob: Ref.ObjectRef<Job?>
): Unit {
    val cachedBoundingBoxDeferred: Job? = currentJob.element
    cachedBoundingBoxDeferred?.cancelAndJoin()
    event()
}

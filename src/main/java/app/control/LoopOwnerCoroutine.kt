/*
 * Runs a dispatch loop for a FocusScroller until scope stops being active, taking each request
 * from whichever of resetRequests or scrollRequests delivers first. A reset request cancels the
 * current job and then runs inline, so no further request is taken until it returns. A scroll
 * request cancels the current job and is then launched in the background.
 */
package app.control

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

internal suspend fun loopOwnerCoroutine(
    scope: CoroutineScope,
    owner: FocusScroller
): Unit {
    // Shared by both kinds of request and starts as null, so the first request cancels nothing.
    val currentJob: Ref.ObjectRef<Job?> = Ref.ObjectRef<Job?>()
    while (scope.isActive) {
        // handle whichever request channel delivers first
        select<Unit> {
            owner.resetRequests.onReceive { event ->
                jobAwaitCoroutine(
                    event = event,
                    currentJob = currentJob
                )
            }
            owner.scrollRequests.onReceive { event ->
                launchActionCoroutine(
                    scope = scope,
                    event = event,
                    currentJob = currentJob
                )
            }
        }
    }
}

/*
 * Turns a reveal request for rect, given in source's space, into the owner's pending request and
 * dispatches it, taking account of any request still pending. Owner and source must both be
 * attached, or it returns without doing anything. The owner's pending and active fields are shared
 * with dispatchRequest, and the finally block clears them so that a finished request does not
 * linger.
 */
package pipeline

import builders.Builders
import core.ValuePair
import geometry.Bounds
import layout.Coordinates
import node.Coordinator
import offsets.OffsetPacking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ProcessingCoroutine(
    val owner: ResponderNode,
    val source: Coordinates,
    val rect: Bounds,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        var sharedLayerDescriptor = owner.coordinates
        if (sharedLayerDescriptor == null || !(sharedLayerDescriptor as Coordinator).isAttached) {
            sharedLayerDescriptor = null
        }
        if (sharedLayerDescriptor == null) {
            return
        }
        if (!(source as Coordinator).isAttached) {
            return
        }

        // Move the rect into the owner's coordinate space
        val localBounds = (sharedLayerDescriptor as Coordinator).boundsOf(source, false)
        // The rect is shifted by the top-left of source within the owner. For example, with source
        // starting at (10, 20), the rect (0, 0, 5, 5) becomes (10, 20, 15, 25).
        val movedBounds = rect.translate(OffsetPacking.pack(localBounds.left, localBounds.top))

        val new_job = ValuePair(movedBounds, Builders.taskOf(coroutineScope.coroutineContext))
        val old_job = owner.pendingRequest

        // The new request becomes the pending one
        owner.pendingRequest = new_job
        try {
            if (old_job != null) {
                val oldBounds = old_job.first as Bounds
                // A pending request that already covers these bounds is awaited first
                if (oldBounds.left <= movedBounds.left && oldBounds.top <= movedBounds.top &&
                    oldBounds.right >= movedBounds.right && oldBounds.bottom >= movedBounds.bottom
                ) {
                    (old_job.second as Job).join()
                    // After the wait, dispatch goes ahead only if the old request is still the
                    // active one, and otherwise this request ends without being dispatched.
                    if (owner.activeRequest === old_job) {
                        ResponderNode.dispatchRequest(owner, new_job, sharedLayerDescriptor)
                    }
                    return
                }
            }
            ResponderNode.dispatchRequest(owner, new_job, sharedLayerDescriptor)
        } finally {
            val active = owner.activeRequest
            val pending = owner.pendingRequest
            if (active === pending) {
                owner.activeRequest = null
            }
            if (pending === new_job) {
                owner.pendingRequest = null
            }
        }
    }
}

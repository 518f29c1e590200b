/*
 * Asks the owner's responder, which must be a ScrollResponder, for the target rect of the given
 * bounds and animates to it.
 */
package pipeline

import geometry.Bounds
import kotlinx.coroutines.CoroutineScope
import scroll.ScrollResponder

class ResponderCoroutine(
    val owner: ResponderNode,
    val rect: Bounds,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val responder = owner.responder

        val responder_impl = responder as ScrollResponder
        val size = responder_impl.targetRect(rect)
        responder_impl.animateTo(
            rect,
            size
        )
    }

}

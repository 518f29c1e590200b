/*
 * Launches the responder's scroll animation through Builders, then asks the node's handler, or its
 * default when none is set, to reveal the owner bounds.
 */
package pipeline

import builders.Builders
import geometry.Bounds
import layout.Coordinates
import kotlinx.coroutines.CoroutineScope

class LaunchCoroutine(
    val scope: ResponderNode,
    val owner: Bounds,
    val source: Coordinates,
    val rect: Bounds,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        Builders.launch(coroutineScope, block = ResponderCoroutine(scope, rect))

        val responder = scope.handler ?: scope.defaultHandler

        responder.reveal(owner, source)
    }
}

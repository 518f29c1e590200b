/*
 * Holds requester nodes in a vector and asks each attached one to reveal a rectangle. Nodes with
 * no coordinates, or with detached ones, are skipped. When no rect is given, each node reveals
 * bounds made from its own full size.
 */
package pipeline

import geometry.Bounds
import helpers.SizeConversions
import node.Coordinator
import runtime.Support
import vectors.NodeVector

class ListenerRegistry : Requester {
    /**
     * The backing array starts with 16 slots, and the loop is bounded by size, not by the array
     * length.
     */
    val listeners: NodeVector = NodeVector(arrayOfNulls<RequesterNode>(16))

    suspend fun requestReveal(rect: Bounds?) {
        val size = listeners.size
        if (size <= 0) {
            return
        }
        val content = listeners.content
        var index = 0
        do {
            val node: RelocationNode = content[index] as RequesterNode
            var coordinates = node.coordinates
            if (coordinates == null || !(coordinates as Coordinator).isAttached) {
                coordinates = null
            }
            if (coordinates != null) {
                val target =
                    rect ?: Support.toBounds(SizeConversions.toSize((coordinates as Coordinator).size))
                val handler = node.handler ?: node.defaultHandler
                handler.reveal(target, coordinates)
            }
        } while (++index < size)
    }
}

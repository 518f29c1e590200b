/*
 * Gets an Int by calling the given function with the Rect, posts a TrackLayout built from that
 * Int, the Rect and the flag, and returns the same Int.
 */
package app.control

import android.graphics.Rect

internal suspend fun measureCoroutine(
    cachedIntDeferred: suspend (android.graphics.Rect) -> Int,
    boundingBoxDeferred: Rect,
    owner: FocusScroller,
    boundingPolygonDeferred: Boolean
): Int {
    var handleValue: Int
    handleValue = cachedIntDeferred(boundingBoxDeferred)
    owner.postState(
        TrackLayout(
            handleValue,
            boundingBoxDeferred,
            boundingPolygonDeferred
        )
    )
    return handleValue
}

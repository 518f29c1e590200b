/*
 * Forwards the Rect, the focus request function and the failure flag to the receiver's
 * scrollIntoView.
 */
package app.control

import android.graphics.Rect

internal suspend fun FocusScroller.rectUpdateCoroutine(
    updateRect: Rect,
    requestFocus: suspend (Rect) -> Int,
    clearFocusAfterFailure: Boolean
): Unit {
    this.scrollIntoView(updateRect, requestFocus, clearFocusAfterFailure)
}

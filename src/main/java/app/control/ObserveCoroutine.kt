/*
 * Settles the current UI state first, then runs the supplied work and completes target with its
 * result or exception.
 */
package app.control

import kotlinx.coroutines.CompletableDeferred

internal suspend fun observeCoroutine(
    owner: FocusScroller,
    target: CompletableDeferred<Any?>,
    boundingBoxDeferred: suspend () -> Any?
): Unit {
    val currentState: UiState = owner.stateFlow.value
    // lastTouch is true for ThumbState; otherwise it is the focus or settle result cast to
    // Boolean, and the cast throws if that result is not a Boolean.
    val lastTouch: Boolean = when (currentState) {
        is SliderDefaults -> {
            owner.focusControl.cancelMetering()
            owner.focusControl.awaitFocusResult(null) as Boolean
        }
        is ThumbState -> true
        is TrackLayout -> owner.waitForSettle(currentState.position) as Boolean
    }
    // Once reached, target is completed on both success and failure.
    try {
        val cachedBoundingBoxDeferred: Any? = boundingBoxDeferred()
        target.complete(cachedBoundingBoxDeferred)
    } catch (eventName: Throwable) {
        target.completeExceptionally(eventName)
    } finally {
        // Resets only if isRequested holds for the state read at the start, or if settling
        // returned false.
        if (owner.isRequested(currentState) || !lastTouch) {
            // reset metering
            owner.focusControl.resetMetering()
            // publish defaults after completion
            owner.postState(SliderDefaults.INSTANCE)
        }
    }
}

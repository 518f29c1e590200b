/*
 * Awaits focusControl's focus result for handleValue and returns it unchanged.
 */
package app.control

internal suspend fun FocusScroller.intFetchCoroutine(
    handleValue: Int
): Any? {
    val cachedIntDeferred: Any? = focusControl.awaitFocusResult(handleValue)
    return cachedIntDeferred
}

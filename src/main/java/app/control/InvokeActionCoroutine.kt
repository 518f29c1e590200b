/*
 * Runs the given action once, in the caller's coroutine, with nothing added.
 */
package app.control

internal suspend fun invokeActionCoroutine(
    activeCycle: suspend () -> Unit
): Unit {
    activeCycle()
}

/*
 * The value handed to the action and execute's result are both typed Any?, so callers cast them
 * themselves.
 */
package app.capture2

import app.frame.FrameRequest

/**
 * Runs an action while the frames of a request are captured into the streams a filter selects.
 */
interface FrameScheduler {
    suspend fun execute(
        frameRequest: FrameRequest,
        frameFilter: FrameFilter,
        action: suspend (Any?) -> Any?
    ): Any?
}

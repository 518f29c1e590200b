package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import timing.Duration

/**
 * The name the camera calibrators use for kotlinx.coroutines' withTimeoutOrNull: runs [block]
 * and gives its result, or null when [timeout] passes first.
 */
suspend fun <T> runWithTimeout(timeout: Duration, block: suspend CoroutineScope.() -> T): T? =
    withTimeoutOrNull(timeout.toMillis(), block)

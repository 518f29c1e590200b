/*
 * Switches to the focus controller's scope context and starts a collect coroutine there that runs
 * ConfigureCoroutine with config.
 */
package app.capture

import app.colorconfig.CaptureConfiguration
import app.control.startCollectCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

suspend fun DispatchCoroutine(orchestrator: CaptureOrchestrator, config: CaptureConfiguration) {
    val controller = orchestrator.focus
    // Read before withContext so startCollectCoroutine receives the caller's own context, not the
    // switched one.
    val callerContext = coroutineContext
    val dispatcher = controller.scope.coroutineContext
    withContext(dispatcher) {
        controller.startCollectCoroutine(
            callerContext,
            suspend { ConfigureCoroutine(orchestrator, config) }
        )
    }
    return
}

/*
 * Calls the orchestrator's toggler with true and a block that runs DispatchCoroutine with config.
 */
package app.capture

import app.colorconfig.CaptureConfiguration

suspend fun ToggleCoroutine(orchestrator: CaptureOrchestrator, config: CaptureConfiguration) {
    orchestrator.toggler.toggle(true) { DispatchCoroutine(orchestrator, config) }
}

/*
 * When invoked, turns the held settings into a flow and collects it with a CameraActionHandler
 * wrapping the SettingsObserver; the scope argument is unused.
 */
package app.coroutine2

import app.camera.actions.CameraActionHandler
import flows.FlowUtils
import kotlinx.coroutines.CoroutineScope

class StartupCollector(
    private val lifecycleEvents: TopLevelSettings,
    private val returnValue: SettingsObserver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowUtils.asFlow(lifecycleEvents.settings).collect(CameraActionHandler(returnValue, 7))
    }
}

package app.capture

import app.bluetooth.CoroutineLambda
import app.camera.actions.CameraActionHandler
import app.flash2.FlashStateHolder
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the flash state flow for as long as the calling scope runs, passing each mapped value
 * to the listener.
 */
class ObserveSettingsCoroutine(
    private val settings: FlashStateHolder,
    private val listener: AppComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(result: CoroutineScope) {
        val mapped = settings.flashStateFlow.transformLatest(CoroutineLambda(null, 20));
        // collect suspends until the flow completes, so this coroutine does not return while the
        // flow is still emitting.
        mapped.collect(CameraActionHandler(listener, 11));
        return Unit;
    }
}

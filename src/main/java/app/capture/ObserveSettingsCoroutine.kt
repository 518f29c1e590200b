/*
 * Follows the flash state flow, transforms each state with a CoroutineLambda, and hands the
 * results to a CameraActionHandler bound to the video light controller. The argument 20 goes to
 * the lambda and 11 to the handler, and neither is interpreted here.
 */
package app.capture

import app.bluetooth.CoroutineLambda
import app.camera.actions.CameraActionHandler
import app.flash2.FlashStateHolder
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

class ObserveSettingsCoroutine(
    private val settings: FlashStateHolder,
    private val listener: FlashVideoLightController
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java caller builds, with the lambda's unused completion argument. */
    constructor(
        settings: FlashStateHolder,
        listener: FlashVideoLightController,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(settings, listener)

    override suspend fun invoke(result: CoroutineScope) {
        // transformLatest cancels the transform for a state once a newer state arrives.
        val mapped = settings.flashStateFlow.transformLatest(CoroutineLambda(null, 20) as suspend FlowCollector<Any?>.(Any?) -> Unit);
        // Suspends for as long as the flash state flow keeps emitting.
        mapped.collect(CameraActionHandler(listener, 11));
        return Unit;
    }
}

/*
 * Holds only the controller and ignores the launching scope; all its work is one collection of the
 * image saver's output.
 */
package app.coroutine

import app.camera.actions.CameraActionHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine CameraController starts in the app scope: every capture event the image saver
 * sends out goes to CameraActionHandler kind 5, which reports each photo taken to analytics.
 */
class ScheduleStarter(private val controller: CameraController) : suspend (CoroutineScope) -> Unit {

    /** The form the Java caller builds: the continuation is not used. */
    constructor(controller: CameraController, continuation: Continuation<*>?) : this(controller)

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until imageOutput completes or this coroutine is cancelled, handing each item
        // to the handler in order.
        controller.imageSaver.imageOutput.collect(CameraActionHandler(controller, 5))
    }
}

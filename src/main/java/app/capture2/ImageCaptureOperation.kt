/*
 * Binds a capture operation to its session and adds a step that awaits a capture job and closes
 * each image it returned.
 */
package app.capture2

import android.os.Handler
import app.camera2.CameraOperations

class ImageCaptureOperation(
    handler: Handler,
    imageRouter: ImageRouter,
    val session3: CameraOperations,
    operationFactory: OperationFactory,
) : CaptureOperationBase(
    session3,
    handler,
    imageRouter = imageRouter,
    operationFactory = operationFactory
) {

    // Waits for the capture and closes its images; failures are ignored.
    suspend fun runOperation(operation: CaptureJob) {
        // Any exception from the capture or from closing an image is swallowed, so this call never
        // throws an Exception.
        try {
            for (result in operation.capture().images) {
                result.image.close()
            }
        } catch (e: Exception) {
        }
    }

}

/*
 * Converts a front and a back camera image through the orchestrator's converter and wraps each one
 * for processing. It then hands both, with the request, to the orchestrator's pipeline and returns
 * whatever the pipeline returns.
 */
package app.capture

import android.media.Image
import app.pipeline.ProcessingRequest
import app.support.ImageSupport
import kotlinx.coroutines.CoroutineScope

class ImagePairSaveCoroutine(
    private val controller: CaptureOrchestrator,
    private val frontImage: Image,
    private val backImage: Image,
    private val result: ProcessingRequest
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(value: CoroutineScope): Any? {
        val convertFront = ImageSupport.toProcessingImage(ByteImageAdapter(controller.converter.convert(frontImage)))
        val convertBack = ImageSupport.toProcessingImage(ByteImageAdapter(controller.converter.convert(backImage)))
        // Back goes before front in the argument order, and the last argument is null.
        return controller.pipeline.process(result, convertBack, convertFront, null)
    }
}

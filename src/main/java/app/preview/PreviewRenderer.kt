/*
 * Passes camera images from a one-slot channel either to a Vulkan renderer drawing on the current
 * surface or straight to close. A PreviewLoop launched at construction chooses which of the two
 * methods consumes them. Only one of drainImages and renderToSurface runs at a time, because the
 * loop cancels one before starting the next.
 */
package app.preview

import android.content.Context
import android.media.Image
import android.view.Surface
import app.camera2.CameraOperations
import app.camera2.CaptureSessionController
import app.camera2.ImageListener
import app.camera.device.CameraDeviceWrapper
import app.camera3.PreviewSettingsSource
import app.camera3.PreviewSettings
import app.camera3.ViewConfigurationProvider
import app.capture.dispatch.DispatchLambda
import net.Wrapper
import app.collect.ExposureFlowProcessor
import com.renrirel.vulkan.VulkanContext
import com.renrirel.vulkan.VulkanRenderer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class PreviewRenderer(
    val previewConfigurationProvider: PreviewSettingsSource,
    dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
    val vulkanRendererFactory: Wrapper,
    viewConfigurationProvider: ViewConfigurationProvider,
    captureSession: CameraOperations,
) {
    val viewStateFlow = viewConfigurationProvider.surface

    /**
     * CONFLATED keeps only the newest image. An image replaced before delivery, or left in the
     * channel when it closes, is passed to onUndeliveredElement.
     */
    val imageChannel = Channel<Image>(Channel.CONFLATED, onUndeliveredElement = CaptureStepFunction.CLOSE_IMAGE_0 as (Image) -> Unit)

    init {
        scope.launch(dispatcher) {
            PreviewLoop(this@PreviewRenderer).run()
        }

        val listener = DispatchLambda(this, 6)
        val historyLogger = (captureSession as CaptureSessionController).configuration.previewSurface as PipelineHost
        val device = historyLogger as CameraDeviceWrapper
        val reader = device.imageReader
        reader.setImageListener(ImageListener(null, listener))
    }

    /**
     * Receives and closes images until cancelled, so the camera's images keep being released while
     * no surface is shown.
     */
    suspend fun drainImages() {
        while (coroutineContext.isActive) {
            val img = imageChannel.receive()
            img.close()
        }
    }

    suspend fun renderToSurface(surface: Surface) {
        val factories = vulkanRendererFactory.source
        val sessionFactoryProvider = factories.sessionFactoryProvider
        val resGpu = sessionFactoryProvider.get() as VulkanContext
        val jni = factories.configurationProvider.get() as Context
        // A new renderer is built for each surface. It is released in finally when this call is
        // cancelled by a surface change or throws.
        val renderer = VulkanRenderer(resGpu, jni, surface)

        try {
            while (coroutineContext.isActive) {
                val img = imageChannel.receive()
                img.use {
                    val settings = (previewConfigurationProvider as ExposureFlowProcessor).previewMode.value as PreviewSettings
                    val diff = settings.userToAutoExposureDiff
                    // The gain is 2^-diff: a diff of 1 gives 0.5, and a diff of -2 gives 4.
                    val gain = Math.pow(2.0, -diff.toDouble()).toFloat()

                    val hwBuf = img.hardwareBuffer
                    checkNotNull(hwBuf) { "Image hardware buffer must not be null" }

                    renderer.renderFrame(hwBuf, gain)
                }
            }
        } finally {
            renderer.release()
        }
    }
}

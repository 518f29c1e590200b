/*
 * Builds manual-exposure camera2 capture requests, submits them as bursts and routes the images
 * they produce. runCaptureSequence points the image sessions selected by a FrameFilter at a
 * per-session dispatch listener, runs the caller's action and then puts the old listeners back.
 * createRequest yields a config that buildRequests turns into tagged requests. onImageAvailable
 * then matches arriving images against the router's pending requests. imageRouter's
 * pendingRequests, queuedImages and handler are the state shared between request and image paths.
 */
package app.capture2

import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.os.Handler
import app.camera2.CameraOperations
import app.camera2.CaptureSessionController
import app.camera2.DispatchFunction
import app.camera2.ImageListener
import app.camera2.ImageSession
import app.capture.dispatch.DispatchLambda
import app.frame.FrameRequest
import timing.Delays
import timing.Duration

abstract class CaptureOperationBase(
    val session: CameraOperations,
    val cameraHandler: Handler,
    val imageRouter: ImageRouter,
    val operationFactory: ExecutorHolder
) : FrameScheduler {

    private suspend fun runCaptureSequence(
        frameRequest: FrameRequest,
        frameFilter: FrameFilter,
        action: suspend (Any?) -> Any?
    ): Any? {
        // The filter sees the configurations of image sessions only, because other session types
        // are dropped before it runs.
        val selectedConfigurations = frameFilter.filter(
            (this.session as CaptureSessionController).configuration.getSessions()
                .filterIsInstance<ImageSession>()
                .map { it.getImageConfiguration() }
        )
        // Sessions are matched by configuration membership, so two sessions sharing a selected
        // configuration are both rerouted.
        val imageSessions = (this.session as CaptureSessionController).configuration.getSessions()
            .filterIsInstance<ImageSession>()
            .filter { selectedConfigurations.contains(it.getImageConfiguration()) }
        // Each session gets its own listener from this lambda, so the image handler knows which
        // session an image came from.
        val listenerLambda = DispatchLambda(this, 3)

        // Save the original listeners to restore after capture completes
        val savedListeners = imageSessions.map { it.getImageListener() }
        imageSessions.forEach { it.setImageListener(listenerLambda.invoke(it) as ImageListener) }

        // The finally block restores the listeners even when the action throws or the coroutine is
        // cancelled. Indexing savedListeners works because imageSessions is iterated in the same
        // order both times.
        try {
            // This cast fails unless the concrete subclass is a BurstCaptureOperation.
            val requests = CaptureRequestBuilder(this as BurstCaptureOperation, imageSessions, frameRequest)
            return action.invoke(requests)
        } finally {
            // Restore the original listeners
            imageSessions.forEachIndexed { i, session ->
                session.setImageListener(savedListeners[i])
            }
        }
    }

    /**
     * Each config becomes one request whose tag is a FrameCaptureCallback for its surfaces'
     * configurations and its repeating flag. All requests go out in a single submitBurst call. The
     * callbacks are returned in config order, so index i matches configs[i]. An empty list still
     * reaches submitBurst, with no requests.
     */
    suspend fun buildRequests(configs: List<CaptureRequestConfig>): List<FrameCaptureCallback> {
        val entries = mutableListOf<Pair<CaptureRequest, FrameCaptureCallback>>()
        for (config in configs) {
            val configIds = config.surfaces.map { it.getImageConfiguration() }
            val callback =
                FrameCaptureCallback(
                    imageRouter,
                    (session as CaptureSessionController).cameraInfo,
                    configIds,
                    config.repeating
                )
            // The tag must be set before build(), because a built CaptureRequest keeps the
            // builder's values as they were at that moment.
            config.requestBuilder.setTag(callback)
            val request = config.requestBuilder.build()
            entries.add(Pair(request, callback))
        }
        val requestList = entries.map { it.first }
        (session as CaptureSessionController).submitBurst(
            requestList,
            EnergyGroup(entries, 0)
        )
        return entries.map { it.second }
    }

    fun createRequest(
        surfaces: List<ImageSession>,
        iso: Int,
        shutterSpeed: Duration,
        repeating: Boolean
    ): CaptureRequestConfig {
        val controller = (this.session as CaptureSessionController)
        // Template 2 is camera2's still-capture template. The keys set below override its
        // defaults.
        val builder = controller.cameraDevice.createCaptureRequest(2)
        surfaces.forEach { builder.addTarget(it.getSurface()) }
        controller.configurationApplier.addCallback(
            controller.cameraId,
            DispatchFunction(builder, 1)
        )
        builder.set(CaptureRequest.CONTROL_AF_MODE, 4)
        // AE mode 0 turns auto-exposure off, which is what lets the manual sensitivity and
        // exposure time below take effect.
        builder.set(CaptureRequest.CONTROL_AE_MODE, 0)
        builder.set(CaptureRequest.CONTROL_AWB_MODE, 1)
        builder.set(CaptureRequest.SENSOR_SENSITIVITY, iso)
        // SENSOR_EXPOSURE_TIME takes nanoseconds, so the shutter Duration is converted here.
        builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, (shutterSpeed.toNanos()))
        builder.set(CaptureRequest.CONTROL_ENABLE_ZSL, false)
        builder.set(CaptureRequest.STATISTICS_LENS_SHADING_MAP_MODE, 1)
        return CaptureRequestConfig(builder, surfaces, repeating)
    }

    /**
     * The image listener body of each rerouted session (dispatch.ImageRouter kind 3): the first
     * pending request of the router for this session's configuration and exactly this image's
     * timestamp takes the image, its timeout cancelled first. Otherwise the image is queued, one
     * per configuration (an older queued image is closed and its release cancelled), and released
     * after three scheduler intervals unless a request claims it first.
     */
    fun onImageAvailable(session: ImageSession, image: Image) {
        val router = imageRouter
        val configuration = session.getImageConfiguration()
        // A match needs exact timestamp equality, and only the first matching request is served.
        val index = router.pendingRequests.indexOfFirst { it.configuration == configuration && it.timestamp == image.timestamp }
        if (index >= 0) {
            val request = router.pendingRequests.removeAt(index)
            // The timeout is cancelled before the handler runs, so it cannot fire for a request
            // that has already been served.
            router.handler.removeCallbacks(request.timeoutCallback)
            // The image is not closed here, so the callback is responsible for it.
            request.onImageCaptured.invoke(image, request.configuration)
            return
        }
        // The release task also removes its own map entry, so a later image or request does not
        // find an image that has already been closed.
        val releaseTask = Runnable {
            router.queuedImages.remove(configuration)
            image.close()
        }
        val previous = router.queuedImages[configuration]
        if (previous != null) {
            previous.image.close()
            router.handler.removeCallbacks(previous.timeoutCallback)
        }
        router.queuedImages[configuration] = QueuedImage(image, releaseTask)
        router.handler.postDelayed(releaseTask, Delays.toDelayMillis(3))
    }

    override suspend fun execute(
        frameRequest: FrameRequest,
        frameFilter: FrameFilter,
        action: suspend (Any?) -> Any?
    ): Any? {
        return runCaptureSequence(frameRequest, frameFilter, action)
    }
}

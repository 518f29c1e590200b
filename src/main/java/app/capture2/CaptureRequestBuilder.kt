/*
 * Builds the capture stream for one frame request. It creates three requests through the
 * controller and applies the request's extras plus one chosen frame duration to each. The camera's
 * frame-duration support decides that duration and how many start requests come before and after
 * the middle request. The list is then submitted, and a CaptureSequence keeps the middle and end
 * jobs, the frame time and the trailing count.
 */
package app.capture2

import android.hardware.camera2.CaptureRequest
import app.camera2.ImageSession
import app.camera2.CaptureSessionController as DefaultCameraSession
import app.camera2.AnyDurationSupported as FixedInterval
import app.camera2.FixedDurationSupported as Repeating
import app.camera2.SpecificDurationsSupported as SteppedInterval
import app.camera2.NoDurationSupported as Unsynchronized
import app.exposure.ShutterSpeed
import kotlin.math.ceil
import app.frame.FrameRequest

class CaptureRequestBuilder(
    val controller: ImageCaptureOperation,
    val templates: List<ImageSession>,
    val parameters: FrameRequest
) :
    CaptureBatchTemplate {

    /**
     * Requires parameters.exposureCompensation to be a ShutterSpeed and controller.session3 to be
     * the default session; either cast throws otherwise.
     */
    override suspend fun buildRequests(): CaptureSequence {
        // The shutter duration is the exposure the requests are created with and the base of every
        // frame-duration choice below.
        val frameDuration = (parameters.exposureCompensation as ShutterSpeed).duration

        // Create a start-of-sequence request
        val startRequestRef = controller.createRequest(
            templates,
            parameters.requestConfig,
            frameDuration,
            true
        )

        // Created like the start request but with the start flag false; the end request below is a
        // separate object built the same way.
        val middleRequestRefs = controller.createRequest(
            templates,
            parameters.requestConfig,
            frameDuration,
            false
        )

        val endRequestRef = controller.createRequest(
            templates,
            parameters.requestConfig,
            frameDuration,
            false
        )

        val cameraSession = controller.session3 as DefaultCameraSession
        val frameMode = cameraSession.configuration.characteristics.frameDurationSupport

        // Number of start requests queued before the middle request.
        val leadingFrames = when (frameMode) {
            is Unsynchronized -> 0
            is FixedInterval -> frameMode.leadingFrames
            is SteppedInterval -> frameMode.leadingFrames
            is Repeating -> frameMode.leadingFrames
        }

        val frameDurationRange = cameraSession.frameDurationRange

        // Frame duration to request and the number of start requests after the middle request.
        val (frameTime, trailingFrames) = when (frameMode) {
            is Unsynchronized -> Pair(
                frameDuration.plus(CaptureTimings.margin).coerceIn(frameDurationRange),
                1
            )
            is FixedInterval -> {
                val minimum = frameDuration.plus(CaptureTimings.margin)
                // Midpoint between the mode's interval and frameDuration plus the offset; e.g.
                // interval 40 and frameDuration plus offset 20 give 30, which is used when it
                // exceeds the minimum.
                val centered = frameMode.interval.plus(frameDuration).plus(CaptureTimings.offset).div(2)
                Pair(maxOf(minimum, centered).coerceIn(frameDurationRange), 1)
            }
            is SteppedInterval -> {
                val minimum = maxOf(
                    frameDuration.plus(CaptureTimings.margin),
                    frameMode.interval.plus(frameDuration).plus(CaptureTimings.offset).div(2)
                )
                // Takes the first listed step at or above the minimum, or the last listed step
                // when none reaches it.
                val step = frameMode.steps.firstOrNull { it >= minimum } ?: frameMode.steps.last()
                Pair(step, 1)
            }
            is Repeating -> {
                val adjusted = frameDuration.plus(frameMode.offset).coerceIn(frameDurationRange)
                // The span interval plus frameDuration plus offset is filled with frames of the
                // adjusted length, less one for the middle request: a span of 100 over 30 gives
                // ceil(3.33) = 4, so 3 repeats.
                val repeats = (ceil(
                    frameMode.interval.plus(frameDuration).plus(CaptureTimings.offset).ratioTo(adjusted)
                ) - 1).toInt()
                Pair(adjusted, repeats)
            }
        }

        // Process the request list and apply all parameters and the frame duration.
        for (startRequest in listOf(startRequestRef, middleRequestRefs, endRequestRef)) {
            for ((key, value) in parameters.extras) {
                startRequest.builder[key] = value
            }
            // Set after the extras, so this frame duration replaces any SENSOR_FRAME_DURATION the
            // extras carry.
            startRequest.builder[CaptureRequest.SENSOR_FRAME_DURATION] =
                frameTime.inUnits(1)
        }

        // Capture stream: leading start requests, the middle request,
        // trailing start requests, then the end request.
        val requestList: List<RequestRef> = buildList {
            for (i in 0 until leadingFrames) {
                this.add(startRequestRef)
            }
            this.add(middleRequestRefs)
            for (i in 0 until trailingFrames) {
                this.add(startRequestRef)
            }
            this.add(endRequestRef)
        }

        val submitted = controller.buildRequests(requestList)
        // Skipping the leading entries makes the first job the middle request's; the last
        // submitted job is the end request's.
        return CaptureSequence(
            submitted.drop(leadingFrames).first(),
            frameTime,
            trailingFrames,
            submitted.last(),
            submitted,
            controller
        )
    }

}

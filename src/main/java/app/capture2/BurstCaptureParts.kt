/*
 * Gives the frame duration scheduler its vocabulary on top of the camera2 and timing types.
 * Aliases map the scheduler's names onto existing classes, and each extension is a plain delegate
 * to a differently named member, so behaviour lives in those members. Casts add the only rules:
 * coerceIn needs both range ends to be Durations, and capture needs the image channel to yield a
 * CompletedCaptureResult. Each throws ClassCastException otherwise. The generic set erases the
 * key's type, so the value is not checked against the key at compile time.
 */
package app.capture2

import android.hardware.camera2.CaptureRequest
import app.camera2.AnyDurationSupported
import app.camera2.FixedDurationSupported
import app.camera2.JpegOrientationApplier
import app.camera2.SessionConfiguration2
import app.camera2.SpecificDurationsSupported
import app.frame.FrameRequest
import timing.Duration

// The names under which the frame duration scheduler (ImageCaptureOperation, CaptureOperationBase,
// CaptureRequestBuilder, CaptureSequence) reads this version's classes and members.

/** The frame duration scheduler, as CaptureOperationBase names it. */
typealias BurstCaptureOperation = ImageCaptureOperation

/** The scheduler's operation factory: the injected executor holder. */
typealias OperationFactory = ExecutorHolder

/** One submitted request of a burst: its frame callback, with its start and image channels. */
typealias CaptureJob = FrameCaptureCallback

/** The images and metadata of one request. */
typealias CaptureResult = CompletedCaptureResult

/** One request to submit: its builder, target sessions and repeating flag. */
typealias RequestRef = CaptureRequestConfig

/** The image sessions of the configuration. */
fun SessionConfiguration2.getSessions(): List<*> = imageSurfaces

/** Writes the JPEG orientation of [cameraId] through [setter] (a request builder's set). */
fun JpegOrientationApplier.addCallback(cameraId: String, setter: Function2<*, *, *>) {
    // Passes the same arguments in the same order; the extension itself returns Unit.
    applyJpegOrientation(cameraId, setter)
}

/** The length in nanoseconds, as SENSOR_EXPOSURE_TIME and SENSOR_FRAME_DURATION take it. */
fun Duration.toNanos(): Long = toLong(1)

/** The length as a whole number of [unit] (1: nanoseconds). */
fun Duration.inUnits(unit: Int): Long = toLong(unit)

/** Clamps to the camera's frame duration range (a range of durations). */
fun Duration.coerceIn(range: ClosedRange<*>): Duration =
    coerceIn(range.start as Duration, range.endInclusive as Duration)

/** The request's ISO. */
val FrameRequest.requestConfig: Int
    get() = iso

/** The request's builder. */
val RequestRef.builder: CaptureRequest.Builder
    get() = requestBuilder

/** Sets a value of any key, as the request's further values are held. */
@Suppress("UNCHECKED_CAST")
operator fun CaptureRequest.Builder.set(key: CaptureRequest.Key<*>, value: Any?) {
    set(key as CaptureRequest.Key<Any?>, value)
}

/** Waits for the request's images and metadata. */
suspend fun CaptureJob.capture(): CaptureResult = imageChannel.await() as CaptureResult

// Frame modes: the frames to skip before the frame, the delay of the frame timestamp, the frame
// durations a camera takes and the fixed overhead of each frame.
val AnyDurationSupported.leadingFrames: Int get() = framesToSkip
/**
 * All three frame modes expose leadingFrames and interval under the same names, so code that has
 * branched on the mode reads them alike.
 */
val AnyDurationSupported.interval: Duration get() = frameTimestampDelay
val SpecificDurationsSupported.leadingFrames: Int get() = framesToSkip
val SpecificDurationsSupported.interval: Duration get() = frameTimestampDelay
/**
 * The list cast below is unchecked: steps returns without checking elements, and a non-Duration
 * element fails only when it is used as a Duration.
 */
@Suppress("UNCHECKED_CAST")
val SpecificDurationsSupported.steps: List<Duration> get() = supportedFrameDurations as List<Duration>
val FixedDurationSupported.leadingFrames: Int get() = framesToSkip
val FixedDurationSupported.interval: Duration get() = frameTimestampDelay
/**
 * offset exists only for FixedDurationSupported; the other two modes have no overhead reading
 * here.
 */
val FixedDurationSupported.offset: Duration get() = frameOverhead

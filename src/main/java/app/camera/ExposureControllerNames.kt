package app.camera

import app.capture2.CaptureBatchTemplate
import app.capture2.CaptureResult
import app.capture2.FrameSource
import timing.Duration

// The names ExposureController reads on the capture a FrameScheduler hands to its action
// ([CaptureBatchTemplate]) and on the frames it gives back ([FrameSource]); ZipValidateCoroutine
// and ZslFrameSource (the CaptureWaiter twin) name the same steps the same way.

/**
 * The name ExposureController uses for [CaptureBatchTemplate.buildRequests], the template's only
 * member: submits the requests of the capture and gives back their frames, which the caller then
 * waits on as its "waiter".
 */
internal suspend fun CaptureBatchTemplate.openWaiter(): FrameSource = buildRequests()

/**
 * The name ExposureController uses for [FrameSource.captureFirstFrame]: the time the flashes are
 * to fire at, which it passes to FlashCommandSender.sendCommand (ZslFrameSource.awaitFirstResult
 * likewise returns the estimated capture time).
 */
internal suspend fun FrameSource.awaitFirstResult(): Duration = captureFirstFrame()

/**
 * The name ExposureController uses for [FrameSource.captureAfterFrames]: the images and metadata
 * of the last request of the burst, the frame at the time [awaitFirstResult] returns
 * (ZslFrameSource.release likewise returns the second, later batch).
 */
internal suspend fun FrameSource.release(): CaptureResult = captureAfterFrames()

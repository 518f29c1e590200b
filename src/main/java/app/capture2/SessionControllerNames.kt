package app.capture2

import kotlinx.coroutines.android.HandlerDispatcher

/**
 * The name ExposureSequence uses for [CaptureSessionController.scope]: the camera-thread dispatcher.
 * measureCaptureDelay queues its batches on `scope` the way ExposureSequence's DrainImagesAction does.
 */
val CaptureSessionController.sessionController: HandlerDispatcher get() = scope

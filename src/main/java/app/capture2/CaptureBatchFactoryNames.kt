package app.capture2

import app.camera2.CameraInformation
import camera.ImageConfiguration

/**
 * The name ExposureSequence uses for [CaptureBatchFactory.createBatch]: CaptureSessionController's
 * measureCaptureDelay calls `createBatch` with the same five arguments (camera info, configurations,
 * condition, count, the removeOperation callback).
 */
fun CaptureBatchFactory.createFrameProvider(
    cameraInformation: CameraInformation,
    configurations: List<ImageConfiguration>,
    condition: CaptureCondition,
    batchSize: Int,
    onComplete: (CaptureBatch) -> Unit,
): CaptureBatch = createBatch(cameraInformation, configurations, condition, batchSize, onComplete)

package app.camera

import app.capture2.CaptureSource
import app.camera.characteristics.CameraDescriptor
import holders.ValueHolder
import sampling.Bucket

/**
 * Runs the exposure search of an [ExposureController] on a capture source.
 */
class CalibrationRunCoroutine (val e:ExposureController, val l:List<CameraDescriptor>, val bucketHolder:ValueHolder) {
    /**
     * The cast fails with ClassCastException if the holder's current value is not a Bucket.
     */
    suspend operator fun invoke(capture: CaptureSource) = e.searchExposure(l, capture, bucketHolder.value as Bucket)
}

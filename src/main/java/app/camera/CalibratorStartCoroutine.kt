/*
 * Delegates to buildCaptureGroups on the held ExposureController when invoked.
 */
package app.camera

class CalibratorStartCoroutine (val e: ExposureController) {
    suspend operator fun invoke() = e.buildCaptureGroups()
}

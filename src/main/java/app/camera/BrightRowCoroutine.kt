package app.camera

import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.capture.calibration.FeatureCalibration.instance as FeatureCalibration
import dispatch.runOn
import frames.FrameSource

/**
 * Finds the first row whose average value is above the threshold and returns its
 * index relative to the row count of the frame.
 */
class BrightRowCoroutine(val e: ExposureController, val frame: FrameSource) {
    suspend operator fun invoke(): Double {
        val averageRowValues =
          runOn(e.appDispatchers.mainDispatcher) { app.camera.AverageReducer().invoke() }

        FeatureLogger.log(FeatureCalibration, LogLevel.Debug,
                                 "Row avg values ${averageRowValues.map { it.toInt() }}")

        // Find the first row index with intensity above threshold (-1 when there is none)
        val prefixLen = averageRowValues.indexOfFirst { it > 150f }.toDouble()
        // Example: first bright row 120 of 480 rows gives 0.25.
        return prefixLen / frame.rowCount()
    }
}

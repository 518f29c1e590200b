package app.camera

import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.capture.calibration.FeatureCalibration.instance as FeatureCalibration
import dispatch.runOn
import frames.FrameSource
import kotlinx.coroutines.CoroutineScope

/**
 * Finds the first row whose average value is above the threshold and returns its
 * index relative to the row count of the frame.
 */
internal class BrightRowCoroutine(val e: ExposureController, val frame: FrameSource) {
    suspend operator fun invoke(): Double {
        val averageRowValues =
          runOn(e.appDispatchers.mainDispatcher, AverageReducer(frame, null) as suspend CoroutineScope.() -> List<Float>)

        FeatureLogger.log(FeatureCalibration, LogLevel.Debug,
                                 "Row avg values ${averageRowValues.map { it.toInt() }}")

        // Find the first row index with intensity above threshold (-1 when there is none)
        val prefixLen = averageRowValues.indexOfFirst { it > 150f }.toDouble()
        // Example: first bright row 120 of 480 rows gives 0.25.
        return prefixLen / frame.rowCount()
    }
}

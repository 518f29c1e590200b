/*
 * Builds an ordered table of sensor readout times across the camera's shutter speed range by
 * capturing frames. queryRanges reads the supported shutter range, buildCandidates measures both
 * ends, and splitRange recursively bisects between them. Each probe goes through measureRange to
 * the FrameScheduler. Capture timeouts, camera errors and illegal-state errors are rethrown as
 * TransientFailure, while a missing shutter or ISO range becomes CameraFailure.
 */
package app.camera

import android.hardware.camera2.CameraManager
import rb.Bucket
import app.calibration.ReadoutTime
import app.camera.characteristics.CameraMetadataKeys
import app.camera.failure.CameraFailure
import app.camera.failure.TransientFailure
import app.camera2.CameraException
import app.capture2.CaptureTimeoutException
import app.capture2.FrameScheduler
import config.ConfigSelector
import app.exposure.ShutterSpeeds
import app.exposure.toShutterSpeed
import app.exposure.duration
import app.frame.FrameRequest
import timing.Duration

internal class CameraRangeProvider(
    private val cameraManager: CameraManager,
    private val frameScheduler: FrameScheduler,
    private val cameraId: String
) {

    /**
     * Readings come back ordered by shutter speed, from the range start to its inclusive end,
     * because splitRange returns its halves in order around each middle reading.
     */
    suspend fun queryRanges(): List<ReadoutTime> {

        val shutterSpeedRange: ClosedRange<Duration> = ShutterSpeeds.findShutterRange(cameraManager, cameraId) as ClosedRange<Duration>?
            ?: throw CameraFailure("Shutter speed range is empty")

        return try {
            return buildCandidates(shutterSpeedRange)
        } catch (error: CaptureTimeoutException) {
            throw TransientFailure(error)
        } catch (error: CameraException) {
            throw TransientFailure(error)
        } catch (error: IllegalStateException) {
            throw TransientFailure(error)
        }
    }

    private suspend fun buildCandidates(shutterRange: ClosedRange<Duration>): List<ReadoutTime> {

        val first = measureRange(shutterRange.start.toShutterSpeed())
        val last = measureRange(shutterRange.endInclusive.toShutterSpeed())

        val results = splitRange(first, last)

        return buildList {

            add(first)
            addAll(results)
            add(last)
        }
    }

    // Recursively bisects the shutter speed range until neighbouring readout times are close enough.
    private suspend fun splitRange(
        firstRange: ReadoutTime,
        lastRange: ReadoutTime
    ): List<ReadoutTime> {

        val first = firstRange.readoutTime
        val last = lastRange.readoutTime

        // Bisection stops once the two readout times differ by no more than the
        // ConfigSelector.durationOf(1, 2) threshold, so stretches where readout barely changes get
        // few probes.
        val timeDifference = (first - last).absoluteValue

        if (timeDifference <= ConfigSelector.durationOf(1, 2)) {
            return emptyList()
        }

        // Midpoint of the two shutter durations, so 1 ms and 3 ms give 2 ms, converted back with
        // toShutterSpeed; the next check stops the recursion when the result equals either end,
        // since no new speed lies between them.
        val median = (firstRange.shutterSpeed.duration + lastRange.shutterSpeed.duration)
            .div(2)
            .toShutterSpeed()

        if (firstRange.shutterSpeed == median || lastRange.shutterSpeed == median) {
            return listOf(firstRange)
        }

        val middleRange = measureRange(median)

        // Each half is bisected on its own; the shared middle reading is added between both
        // halves, so it appears once in the result.
        return splitRange(firstRange, middleRange) + middleRange + splitRange(middleRange, lastRange)
    }

    private suspend fun measureRange(shutterRange: Bucket): ReadoutTime {

        val isoRange = CameraMetadataKeys.findIsoRange(cameraManager, cameraId)
            ?: throw CameraFailure("Iso range is empty")

        // Every probe uses the lowest ISO of the range, so readings differ only by shutter speed.
        val iso = isoRange.start

        val measureResult = frameScheduler.measure(FrameRequest(iso, shutterRange)) { frame ->
            frame.readoutTime
        }

        return ReadoutTime(shutterRange, measureResult)
    }
}

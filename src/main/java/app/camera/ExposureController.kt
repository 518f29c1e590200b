/*
 * Estimates a flash duration correction by firing connected flashes into camera frames and reading
 * frame brightness. captureExposure waits for flash connections and their reported capabilities
 * and states, builds a fixed-ISO request with an identity contrast curve, and runs searchExposure
 * inside a frameScheduler schedule. searchExposure first rejects a frame that is already too
 * bright, then repeatedly calls measureBrightness until it has ten estimates. Camera timeouts,
 * camera exceptions and IllegalStateException are rethrown as TransientFailure. Row-brightness
 * calculations run on the mainDispatcher.
 */
package app.camera

import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import app.camera.characteristics.isoRange
import app.camera.characteristics.shutterSpeedRange
import app.camera.failure.AmbientLightTooStrong
import app.camera.failure.CameraFailure
import app.camera.failure.FlashFailure
import app.camera.failure.NoFlashConnected
import app.camera.failure.NoFlashDetected
import app.camera.failure.TransientFailure
import app.camera2.CameraException
import app.capture2.CaptureSource
import app.capture2.CaptureTimeoutException
import app.capture2.FrameScheduler
import app.capture2.schedule
import app.exposure.ShutterSpeed
import app.exposure.toShutterSpeed
import app.flash2.FlashCommandSender
import app.flash2.FlashStateHolder
import app.flash2.awaitReady
import app.logging.FeatureLogger
import app.logging.LogLevel
import app.scheduling.CalibrationInfo
import camera.ImageFormatType
import camera.calibration.CalibrationValueSource
import camera.calibration.ShutterCalibrationSelector
import camera.threading.SensorDispatchers
import com.renrirel.capture.calibration.FeatureCalibration.instance as FeatureCalibration
import energy.AbsoluteEnergy
import energy.EnergyCalculator
import energy.EnergyType
import image.toLumaImage
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import request.FrameRequest
import settings.Bucket
import settings.ContrastCurve
import settings.toTonemapCurve
import temperature.kelvinOrNull
import timing.Duration

/**
 * calibrationInfo must also be a CalibrationValueSource, and the request's shutter speed a
 * ShutterSpeed, or the casts in searchExposure throw ClassCastException.
 */
internal class ExposureController(
    private val cameraManager: CameraManager,
    private val flashManager: FlashStateHolder,
    val appDispatchers: SensorDispatchers,
    private val calibrationInfo: CalibrationInfo,
    private val cameraId: String,
    private val frameScheduler: FrameScheduler,
    private val metering: ShutterCalibrationSelector,
) {

    /**
     * Collects ten duration estimates by firing the flashes for one frame at a time and measuring
     * the frame brightness. While no light is measured the offset is raised in steps of 0.25 up to 2;
     * after that [NoFlashDetected] is thrown. The combined estimates are applied to the calibration value.
     */
    private suspend fun searchExposure(
        probes: List<FlashCommandSender>,
        calibration: CaptureSource,
        shutterSpeed: Bucket,
    ): Duration {
        val exposureCandidates = mutableListOf<Duration>()
        val shutterScaledList = metering.selectCalibration(shutterSpeed)
        // Takes each probe's shortest Normal-level strategy duration; a probe with no Normal
        // strategy raises IllegalStateException, which captureExposure rethrows as
        // TransientFailure.
        val minDurations = probes.map { probe -> probe.characteristics.strategies.filter { it.level == EnergyType.Normal }.map { it.duration }.minByOrNull { it } ?: error("minBy called on empty list") }
        // The largest of those minimum durations is used for every probe.
        val flash = minDurations.maxOrNull() ?: error("max called on empty list")

        // Runs once, before any flash fires, so strong ambient light stops the search with
        // AmbientLightTooStrong.
        checkDarkFrame(calibration)
        val shutterSpeedDuration = (shutterSpeed as ShutterSpeed).duration

        // The offset only grows while no light is seen and is never lowered, so later measurements
        // keep any raised offset.
        var evOffset = 0.25
        while (exposureCandidates.size < 10) {
            // For example, a scaled value of 4 ms, offset 0.25 and a 10 ms shutter give bounds of
            // 11 ms.
            val flashDurationBounds = shutterScaledList.times(evOffset).plus(shutterSpeedDuration)
            val calculator = ExposureDurationProvider(
                flash,
                flashDurationBounds
            )
            val brightness = measureBrightness(calibration, probes, calculator)

            val noBrightness = brightness <= 0.0
            // Offsets 0.25, 0.5 … 2.0 are tried, eight in all, before NoFlashDetected is thrown.
            if (noBrightness && evOffset < 2) {
                evOffset += 0.25
                continue
            }
            if (noBrightness) {
                throw NoFlashDetected
            }

            // With the numbers above and a brightness of 0.75, the candidate is 3 + 10 − 11 = 2
            // ms.
            exposureCandidates.add(shutterScaledList.times(brightness).plus(shutterSpeedDuration).minus(flashDurationBounds))
        }

        // Sums the ten candidates, negates the sum and divides by the count. Ten candidates of 2
        // ms each give −2 ms.
        val best = exposureCandidates.reduce { acc, element -> acc.plus(element) }.unaryMinus().div(exposureCandidates.size)

        return (calibrationInfo as CalibrationValueSource).calibrationValue().plus(best)
    }

    private suspend fun buildCaptureGroups(): List<FlashCommandSender> {
        // Wait until at least one flash is connected.
        val connections = flashManager.flashStateFlow
            .first { it.isNotEmpty() }

        // Wait until every connection has reported its capabilities.
        combine(connections.map { it.flashCapabilities }) { it.toList() }
            .first { capabilities -> capabilities.all { it != null } }

        // Every connection must report a non-empty state list, so first() below cannot fail.
        val states = combine(connections.map { it.flashState }) { it.toList() }
            .first { lists -> lists.all { it.isNotEmpty() } }

        // Only the first state of each connection is used, giving one sender per connection.
        return states.map { it.first() }
    }

    @Throws(CameraFailure::class)
    fun buildCaptureRequest(): FrameRequest {
        // Missing ranges throw CameraFailure directly, before any frame is scheduled.
        val sensitivity = cameraManager.isoRange(cameraId)
            ?: throw CameraFailure("Iso range is empty")
        val shutterSpeedRange = cameraManager.shutterSpeedRange(cameraId)
            ?: throw CameraFailure("Shutter speed range is empty")
        // ISO 2000 is clamped to the sensor range. A range of 100..1600 gives 1600.
        val iso = 2000.coerceIn(sensitivity.start..sensitivity.endInclusive)
        val shutterSpeed = CameraDefaults.SHORT_DELAY.coerceIn(shutterSpeedRange).toShutterSpeed()

        // An identity contrast curve stops tone mapping from reshaping the luma values measured
        // later.
        return FrameRequest(iso, shutterSpeed).apply {
            set(CaptureRequest.TONEMAP_MODE, CameraMetadata.TONEMAP_MODE_CONTRAST_CURVE)
            set(CaptureRequest.TONEMAP_CURVE, ContrastCurve.Identity.toTonemapCurve())
        }
    }

    /**
     * Checks the brightness of the current frame
     * Throw [AmbientLightTooStrong] if brightness of the current frame is above threshold
     */
    private suspend fun checkDarkFrame(calibration: CaptureSource) {
        // The waiter is closed in finally, even when release or the Yuv lookup throws.
        val waiter = calibration.openWaiter()
        val bright = try {
            val result = waiter.release()
            // first() throws NoSuchElementException if the result has no Yuv image.
            val yuvImage = result.images.first { it.target.spec.format == ImageFormatType.Yuv }.image.toLumaImage()
            val rowValues = withContext(appDispatchers.mainDispatcher) {
                yuvImage.findBrightRowsWeighted().toList()
            }
            FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Dark frame row avg values ${rowValues.map { it.toInt() }}")
            // Uses the brightest weighted row, so one bright row is enough to reject the frame.
            rowValues.maxOrNull() ?: error("max called on empty list")
        } finally {
            waiter.close()
        }

        if (bright > THRESHOLD_DARK_FRAME_LUMA_VALUE) {
            throw AmbientLightTooStrong
        }
    }

    private suspend fun measureBrightness(
        calibration: CaptureSource,
        connection: List<FlashCommandSender>,
        calculator: EnergyCalculator,
    ): Double {
        // Waits until all senders are ready before the waiter opens, so every command targets the
        // same pending frame.
        connection.awaitReady()
        val images = calibration.openWaiter()
        try {
            // Senders are handled in turn. Each one waits for the first result's duration and then
            // sends its command.
            connection.forEach { connection ->
                val availableDuration = images.awaitFirstResult()
                val capabilities = connection.characteristics
                // A flash limit without a colour temperature stops the measurement with
                // FlashFailure.
                val kelvin = capabilities.limit.kelvinOrNull() ?: throw FlashFailure()

                val range = capabilities.computeRange(calculator).upper as AbsoluteEnergy
                val bounds = capabilities.createPlanner(range, calculator).forKelvin(kelvin)

                connection.sendCommand(availableDuration, bounds)
            }

            val currentCalibration = images.release()
            val yuvImage = currentCalibration.images.first { it.target.spec.format == ImageFormatType.Yuv }.image.toLumaImage()

            // Averages the weighted rows here, while checkDarkFrame uses their maximum.
            return withContext(appDispatchers.mainDispatcher) {
                yuvImage.findBrightRowsWeighted().average()
            }
        } finally {
            images.close()
        }
    }

    @Throws(CameraFailure::class, NoFlashConnected::class, TransientFailure::class)
    suspend fun captureExposure(): Duration {
        // The wait for flashes lasts three times ONE_MINUTE. A timeout returns null and becomes
        // NoFlashConnected.
        val calibrationStage = withTimeoutOrNull(CameraDefaults.ONE_MINUTE.times(3).toMillis()) {
            buildCaptureGroups()
        } ?: throw NoFlashConnected

        try {
            val request = buildCaptureRequest()
            return frameScheduler.schedule(request) {
                searchExposure(calibrationStage, it, request.shutterSpeed)
            }
        } catch (e: CaptureTimeoutException) {
            throw TransientFailure(e)
        } catch (e: CameraException) {
            throw TransientFailure(e)
        } catch (e: IllegalStateException) {
            // This also covers the error() calls in searchExposure and checkDarkFrame, because
            // error() throws IllegalStateException.
            throw TransientFailure(e)
        }
    }

    companion object {
        /**
         * Compared in luma units against the brightest weighted row of the dark frame. Only values
         * strictly above it fail.
         */
        const val THRESHOLD_DARK_FRAME_LUMA_VALUE = 75.0f
    }
}

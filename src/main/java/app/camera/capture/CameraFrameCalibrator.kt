/*
 * Probes each eligible camera with real capture sessions and compares the settings each frame was
 * requested with against those it actually used, to decide how frame durations may be scheduled
 * and which fixed frame rate holds steady. collectCameraResults opens each device in turn and
 * calls loadCameraCharacteristics, which runs testFrameDurationSupport and then
 * findStableFrameRate before the device is closed. Every probe goes through runCaptureSession,
 * which first writes the probe characteristics into the shared
 * sessionConfigurationProvider.currentCharacteristics, so probes must run one at a time. A probe
 * passes when allDurationsSupported finds at most one sample outside the error tolerance.
 */
package app.camera.capture

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import camera.calibration.CameraEligibilityFilter
import com.renrirel.capture.calibration.FeatureCalibration.instance as FeatureCalibration
import app.camera.device2.CameraDeviceController
import app.camera.device2.CameraDeviceManager
import app.exposure.ShutterSpeeds
import app.camera.failure.CameraFailure
import kotlinx.coroutines.withTimeoutOrNull
import app.capture.ShutterLightCalculator
import app.logging.FeatureLogger
import app.logging.LogLevel
import app.camera.characteristics.CameraMetadataKeys
import policy.StateWaitPolicy
import app.capture2.CaptureControllerFactory
import app.capture2.FrameScheduler as CaptureScheduler
import app.capture2.FrameDurationSchedulerFactory as DurationSchedulerFactory
import app.camera2.AnyDurationSupported
import app.camera2.CameraOperations
import session.CameraSession
import app.camera2.DeviceCharacteristics
import app.camera2.FixedDurationSupported
import app.camera2.FrameDurationSupport
import app.camera2.NoDurationSupported
import app.camera2.SpecificDurationsSupported
import state.sessionReady
import timing.ScanFlow
import units.TimeSpan

/**
 * Calibrates frame scheduling for each supported camera by running probe capture sessions and
 * checking which frame rates and frame durations the device actually honours.
 */
class CameraFrameCalibrator(
    val supportedCamerasProvider: CameraEligibilityFilter,
    val androidCameraManager: CameraManager,
    val cameraManager: CameraDeviceController,
    val previewSchedulerFactory: CaptureControllerFactory,
    val durationSchedulerFactory: DurationSchedulerFactory,
    val sessionConfigurationProvider: CameraSizeProvider,
    val frameSchedulerErrorProvider: ShutterLightCalculator
) {

    /** True when at most one sample falls outside the tolerated scheduling error. */
    fun List<EnergyGroup>.allDurationsSupported(): Boolean =
        count { it.measurement.deviation() < frameSchedulerErrorProvider.lightLevelFor(it.exposure) } >= size - 1

    /**
     * Exposure durations to probe, from the shortest to the longest supported shutter speed.
     */
    fun buildExposureCandidates(cameraId: String, evCompensation: Double): List<TimeSpan> {
        // A camera without a shutter range aborts calibration with CameraFailure instead of
        // probing with no bounds.
        val shutterRange = ShutterSpeeds.findShutterRange(androidCameraManager, cameraId) ?: throw CameraFailure("Shutter speed range is empty")
        // Only the lower bound of this range is used below, as the second reference point and as
        // the seed of the stepped sequence.
        val rateRange = CameraMetadataKeys.findRange(androidCameraManager, cameraId, sessionConfigurationProvider.findCamera(cameraId))
        return buildList {
            add(shutterRange.start)
            // Adds a candidate halfway between the two lower bounds, so the gap between the
            // shortest shutter and the rate range start is sampled once.
            add((rateRange.start + shutterRange.start).half())
            // Steps up by evCompensation stops until a value reaches the shutter maximum. A larger
            // step gives fewer candidates: 5.0 gives a coarse probe and 0.25 a dense one. The seed
            // is always emitted, even when it already lies at or above the maximum.
            addAll(generateSequence(rateRange.start) { previous -> previous.plusStops(evCompensation).takeIf { it < shutterRange.endInclusive } })
            // The maximum is appended even when the last stepped value lies just below it, so both
            // ends of the range are always probed.
            add(shutterRange.endInclusive)
        }
    }

    /** Measures frame duration support and a stable frame rate for [camera]. */
    suspend fun loadCameraCharacteristics(camera: CameraDeviceManager): DeviceCharacteristics {
        FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Calibrating scheduling, camera ${camera.cameraId}")
        // Duration support is measured before the frame rate, and each runs its own sessions on
        // the same open device.
        val frameDurationSupport = testFrameDurationSupport(camera)
        val (frameRate, fixedFrameRateMode) = findStableFrameRate(camera)
        // apply logs the finished characteristics and still returns them unchanged.
        return DeviceCharacteristics(frameRate = frameRate, fixedFrameRateMode = fixedFrameRateMode, frameDurationSupport = frameDurationSupport).apply {
            FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Device characteristics for camera ${camera.cameraId} $this")
        }
    }

    /** Calibrates every supported camera, reporting (index, total) before each one. */
    suspend fun collectCameraResults(onProgress: (Int, Int) -> Unit): Map<String, DeviceCharacteristics> = buildMap {
        val cameras = supportedCamerasProvider.cameras
        cameras.forEachIndexed { index, camera ->
            var cameraLogger = cameraManager.submitDevice(camera.cameraId, sessionConfigurationProvider)
            // Progress is reported before each camera is calibrated, so the last call is (size -
            // 1, size) and no call reports completion.
            onProgress(index, cameras.size)
            // finally closes the device even when calibration throws; the exception then ends the
            // loop and the partly built map is never returned.
            try { put(camera.cameraId, loadCameraCharacteristics(cameraLogger)) } finally { cameraManager.closeCamera(cameraLogger) }
        }
    }

    /**
     * Finds how many frames have to be skipped after a settings change and which frame
     * durations the device applies as requested.
     */
    suspend fun testFrameDurationSupport(camera: CameraDeviceManager): FrameDurationSupport {
        var skipFrames = 0
        var baseCharacteristics = DeviceCharacteristics(frameRate = 30, fixedFrameRateMode = false, frameDurationSupport = AnyDurationSupported(ScanFlow.durationOf(0), 0))
        // Tries zero and then one skipped frame after each settings change; if both fail, the loop
        // leaves skipFrames at 2.
        while (skipFrames <= 1) {
            var characteristics = baseCharacteristics.copy(frameDurationSupport = AnyDurationSupported(ScanFlow.durationOf(0), skipFrames))
            val exposureCandidates = buildExposureCandidates(camera.cameraId, 5.0)
            var results = runCaptureSession(camera, characteristics, exposureCandidates) { session -> durationSchedulerFactory.create(session) }
            // Stop once every frame was captured with the requested exposure settings.
            if (results.all { result -> result.requested.exposureTime == result.actual.exposureTime && result.requested.sensitivity == result.actual.sensitivity }) break
            skipFrames++
        }
        FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Skip $skipFrames frames")
        // Needing more than one skipped frame counts as no usable duration control.
        if (skipFrames > 1) return NoDurationSupported

        // Phase 1: any durations supported or not.
        FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Test any frame duration support: ")
        var characteristics = baseCharacteristics.copy(frameDurationSupport = AnyDurationSupported(ScanFlow.durationOf(0), skipFrames))
        var exposureCandidates = buildExposureCandidates(camera.cameraId, 0.25)
        var results = runCaptureSession(camera, characteristics, exposureCandidates) { session -> durationSchedulerFactory.create(session) }
        // The first result's frame duration is carried into every support mode returned below; an
        // empty result list falls back to a zero duration.
        val healFrames = results.map { it.frameDuration }.firstOrNull() ?: ScanFlow.durationOf(0)
        // With ten samples, nine within tolerance still pass, because the count only has to reach
        // size - 1; an empty list always passes.
        if (results.allDurationsSupported()) return AnyDurationSupported(healFrames, skipFrames)

        // Phase 2: only the frame durations that were actually observed.
        val verifiedDurationsNs = results.map { it.actual.frameDuration }.toSortedSet().toList()
        val specific = SpecificDurationsSupported(verifiedDurationsNs, healFrames, skipFrames)
        FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Test specific frame durations support($verifiedDurationsNs): ")
        characteristics = baseCharacteristics.copy(frameDurationSupport = specific)
        exposureCandidates = buildExposureCandidates(camera.cameraId, 0.4)
        results = runCaptureSession(camera, characteristics, exposureCandidates) { session -> durationSchedulerFactory.create(session) }
        if (results.allDurationsSupported()) return specific

        // Phase 3: a fixed frame duration overhead.
        characteristics = baseCharacteristics.copy(frameDurationSupport = FixedDurationSupported(ScanFlow.defaultOverhead(), healFrames, skipFrames))
        // Starts from the default overhead and probes in whole-stop steps to measure the real
        // overhead.
        exposureCandidates = buildExposureCandidates(camera.cameraId, 1.0)
        results = runCaptureSession(camera, characteristics, exposureCandidates) { session -> durationSchedulerFactory.create(session) }

        // Average overhead over the frames whose exposure did not fall short of the expected duration.
        val overheads = results.filter { it.actual.exposureTime - it.actual.expectedDuration >= ScanFlow.durationOf(-1) }
            .map { it.actual.frameDuration - it.requested.expectedDuration }
        val sampleCount = overheads.size
        // Throws IllegalStateException when no frame passed the filter, which also keeps the
        // division below from dividing by zero.
        check(sampleCount > 0)
        // Mean overhead: samples of 6, 7 and 8 ms sum to 21 and divide by 3 to give 7 ms.
        val hardwareDurationNs = overheads.reduceRight { overhead, sum -> overhead + sum } / sampleCount
        val confirmed = FixedDurationSupported(hardwareDurationNs, healFrames, skipFrames)
        FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Test fixed frame duration support (overhead $hardwareDurationNs):")
        characteristics = baseCharacteristics.copy(frameDurationSupport = confirmed)
        exposureCandidates = buildExposureCandidates(camera.cameraId, 0.4)
        results = runCaptureSession(camera, characteristics, exposureCandidates) { session -> durationSchedulerFactory.create(session) }
        // The measured overhead is accepted only if a second probe at 0.4-stop steps passes.
        return if (results.allDurationsSupported()) confirmed else NoDurationSupported
    }

    /**
     * Returns the first fixed frame rate between 20 and 30 fps that runs stably, or 30 with
     * the fixed frame rate mode off when none does.
     */
    suspend fun findStableFrameRate(logger: CameraDeviceManager): Pair<Int, Boolean> {
        val shutterRange = ShutterSpeeds.findShutterRange(androidCameraManager, logger.cameraId) ?: throw CameraFailure("Shutter speed range is empty")
        val characteristics = androidCameraManager.getCameraCharacteristics(logger.cameraId)
        // A missing key yields an empty list, which leads to trying only 30 fps below.
        val fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)?.toList() ?: emptyList()
        // Only ranges whose lower and upper bounds are equal lock the frame rate.
        val fixedFpsLocks = fpsRanges.filter { it.lower == it.upper }.map { it.lower }
        // Ranges [15,15], [24,24], [30,30] and [15,30] give 30 then 24, so the highest qualifying
        // rate is tried first.
        val filteredFpsLocks = fixedFpsLocks.filter { it in 20..30 }.sortedDescending().ifEmpty { listOf(30) }
        // A 0.75-stop ladder across the whole shutter range, with the maximum appended.
        val exposureCandidates = generateSequence(shutterRange.start) { previous -> previous.plusStops(0.75).takeIf { it < shutterRange.endInclusive } }.toList() + shutterRange.endInclusive
        val probeDeviceCharacteristics = DeviceCharacteristics(frameRate = 30, fixedFrameRateMode = true, frameDurationSupport = NoDurationSupported)

        for (fps in filteredFpsLocks) {
            FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Test stable frame rate support at $fps: ")
            // Uses the preview scheduler rather than the duration scheduler; each rate is judged
            // with the same tolerance as the duration probes.
            val results = runCaptureSession(logger, probeDeviceCharacteristics.copy(frameRate = fps), exposureCandidates) { session -> previewSchedulerFactory.create(session) }
            if (results.allDurationsSupported()) return Pair(fps, true)
        }
        // Reached when no locked rate passed, including 30 itself, so fixed frame rate mode is
        // reported off.
        return Pair(30, false)
    }

    /**
     * Opens one session configured with characteristics, waits until it is ready, then captures
     * one sample per exposure candidate and returns the measurements.
     */
    suspend fun runCaptureSession(
        camera: CameraDeviceManager,
        characteristics: DeviceCharacteristics,
        exposureCandidates: List<TimeSpan>,
        schedulerFactory: (CameraOperations) -> CaptureScheduler
    ): List<EnergyGroup> {
        // Written before the session opens so that the session configuration reads these probe
        // characteristics.
        sessionConfigurationProvider.currentCharacteristics.set(characteristics)
        var session: CameraOperations = openSessionWithTimeout(camera, characteristics)
        // Sample frames only once the session is ready.
        session.awaitState(sessionReady, StateWaitPolicy)
        // The cast requires the opened session to be a CameraSession; any other CameraOperations
        // throws ClassCastException.
        var scheduler: FrameScheduler = FrameScheduler(androidCameraManager, schedulerFactory(session), (session as CameraSession).callbackHandler)
        return scheduler.logSamples(exposureCandidates)
    }

    suspend fun openSessionWithTimeout(
        camera: CameraDeviceManager,
        characteristics: DeviceCharacteristics
    ): CameraOperations {
        var timeoutMs = AppTimings.sessionTimeout.toMillis()
        // withTimeoutOrNull cancels the open and returns null on timeout, which becomes a
        // CameraFailure.
        return withTimeoutOrNull(timeoutMs) { camera.openSession(characteristics) } ?: throw CameraFailure("Timeout waiting for camera session")
    }
}

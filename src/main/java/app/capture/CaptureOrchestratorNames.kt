package app.capture

import app.capture.camera.LastTtlProviders
import app.colorconfig.ColorTempCalculator
import flash.ttl.ExposureModel

/**
 * The name ExposureCaptureCoroutine uses for [CaptureOrchestrator.colorTemperatureProvider]: the
 * orchestrator's only [ColorTempCalculator], whose calculateColorTemperature is the only producer of
 * the exposure configurations (ColorTemperatureResult) the coroutine asks it for.
 */
val CaptureOrchestrator.exposureConfigFactory: ColorTempCalculator get() = colorTemperatureProvider

/**
 * The name ExposureCaptureCoroutine uses for [CaptureOrchestrator.exposureTimings]: the flash timing
 * model. DependencyGraph hands the same provider (httpClientFactory2) to the orchestrator as
 * `exposureTimings` and to ColorTempCalculator as `flashDurationRestrictionsProvider`.
 */
val CaptureOrchestrator.flashDurationRestrictionsProvider: ExposureModel get() = exposureTimings

/**
 * The name ExposureCaptureCoroutine uses for [CaptureOrchestrator.ttlProviders]: the store of the
 * last TTL capture's camera and flash settings, the orchestrator's only [LastTtlProviders].
 */
val CaptureOrchestrator.lastCaptureStore: LastTtlProviders get() = ttlProviders

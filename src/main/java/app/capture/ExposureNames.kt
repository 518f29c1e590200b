package app.capture

import quavatia.Exposure
import timing.Duration

/**
 * The name ExposureCaptureCoroutine uses for [Exposure.shutterSpeed]. SearchSession reads
 * `shutterSpeed` of the same exposure for the energy range at fraction 1.0.
 */
val Exposure.shutter: Duration get() = shutterSpeed

/**
 * The name ExposureCaptureCoroutine uses for [Exposure.exposureValue]: the exposure's EV,
 * log2(aperture² × 100 / (seconds × iso)).
 */
val Exposure.ev: Double get() = exposureValue

/**
 * The data-class copy that ExposureCaptureCoroutine calls: [Exposure.copyWith], which keeps the
 * aperture.
 */
fun Exposure.copy(iso: Int = this.iso, shutter: Duration = this.shutterSpeed): Exposure =
    Exposure.copyWith(this, iso, shutter)

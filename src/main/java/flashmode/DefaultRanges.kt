package flashmode

import exposure.ttl.TtlSolver
import timing.Duration

/**
 * The name ExposureCaptureCoroutine's effect mode uses for [TtlSolver.ISO_RANGE] (ISO 0..400),
 * the default ISO range of the effect solve.
 */
val DEFAULT_ISO_RANGE: IntRange
    get() = TtlSolver.ISO_RANGE

/**
 * The name ExposureCaptureCoroutine's effect mode uses for [TtlSolver.ENERGY_STEPS]: despite its
 * decompiled name, a [Duration] range of 0 s..0.1 s (unit 4), the default shutter range of the
 * effect solve.
 */
@Suppress("UNCHECKED_CAST")
val DEFAULT_SHUTTER_RANGE: ClosedRange<Duration>
    get() = TtlSolver.ENERGY_STEPS as ClosedRange<Duration>

package measuring

import analysis.usefulness
import quavatia.QuavatiaResult
import scoring.Usefulness

/** The name ExposureCaptureCoroutine's per-flash TTL info uses for [QuavatiaResult.usefulness]. */
fun flashStatus(measurement: QuavatiaResult): Usefulness = measurement.usefulness()

package app.capture.pipeline

import app.capture.controls2.FocusController
import app.coroutine2.FlashStateHolder
import ranges.DoubleRange

/**
 * The name ActionHandler's exposure-slider branch (kind 13) uses for
 * [FocusController.exposureCompensation], the exposure compensation setting whose range the
 * slider spans. Its twin, component.AppComponent kind 10 (owner FocusController), reads
 * `exposureCompensation.evRange` at the same step.
 */
val FocusController.config: FlashStateHolder
    get() = exposureCompensation

/**
 * The name ActionHandler's exposure-slider branch (kind 13) uses for [FlashStateHolder.evRange],
 * the EV range of the compensation setting (the twin component.AppComponent kind 10 reads evRange).
 */
val FlashStateHolder.range: DoubleRange
    get() = evRange

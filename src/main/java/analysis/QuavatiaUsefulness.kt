/*
 * Sorts a measured quavatia into one of three states. The checks run in order and clipping is
 * tested first, so a clipped result counts as overexposed even when its centre is dim.
 */
package analysis

import exposure2.AdjustQuavatiaMode
import exposure2.CalculateFinalMode
import exposure2.ExposureSearchMode
import quavatia.QuavatiaResult
import scoring.Usefulness

// The preflash classification of a measured quavatia, from the formulas of its callers
// (SearchSession's energy steps, QuavatiaResultPicker's choice order).

/**
 * The flash-lit minus unlit level at which a quavatia needs no more energy: the spread the
 * search scales its underexposed step by (QuavatiaResultPicker.minStops).
 */
const val SUFFICIENT_SPREAD = 14.0

/**
 * What this quavatia is good for: overexposed (CalculateFinalMode) when any of it clips;
 * underexposed (ExposureSearchMode) when the flash lifts the centre by less than the spread, so
 * that the search's step up, (1 - (pxCenter - darkCenter) / spread) * 3 stops, is positive;
 * else sufficient (AdjustQuavatiaMode).
 */
fun QuavatiaResult.usefulness(): Usefulness = when {
    // With spread 14 and darkCenter 10, a pxCenter of 20 gives 10/14 ≈ 0.71 < 1, which is
    // underexposed; a pxCenter of 24 gives exactly 1.0, which is sufficient.
    overexposure > 0.0 -> CalculateFinalMode.INSTANCE
    (pxCenter - darkCenter) / SUFFICIENT_SPREAD < 1.0 -> ExposureSearchMode.INSTANCE
    else -> AdjustQuavatiaMode.INSTANCE
}

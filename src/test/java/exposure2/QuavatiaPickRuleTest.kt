/*
 * result() builds a QuavatiaResult with a random id, a fixed energy, a dark centre, a lit centre
 * and a clipping fraction. pick() loads the results into a picker over 0.0..1.0 in the given order
 * and calls pickBest. The cases layer sufficient, underexposed and overexposed results so that
 * each rule is reached only when the rule before it finds nothing.
 */
package exposure2

import energy.AbsoluteEnergy
import org.junit.Assert.assertSame
import org.junit.Test
import quavatia.Poi
import quavatia.QuavatiaEnergy
import quavatia.QuavatiaResult
import java.util.UUID

/**
 * The pick rule of QuavatiaResultPicker: the first sufficient result, else the brightest wide
 * underexposed one, else the darkest wide overexposed one, else the last result; none is an error.
 */
class QuavatiaPickRuleTest {

    /** A result lit [lift] above a dark centre of 10 (lift < 14: underexposed, >= 14: sufficient). */
    private fun result(lift: Double, clipping: Double = 0.0, dark: Double = 10.0) = QuavatiaResult(
        UUID.randomUUID(), QuavatiaEnergy(AbsoluteEnergy(1.0), emptyList<Any>()),
        dark, dark + lift, clipping, Poi(0, 0, 1),
    )

    private fun pick(vararg results: QuavatiaResult): QuavatiaResult? =
        QuavatiaResultPicker(0.0..1.0).apply { this.results.addAll(results) }.pickBest()

    @Test
    fun picksSufficientThenBrightestUnderThenDarkestOver() {
        val under = result(8.0)
        val over = result(100.0, clipping = 0.2)
        val sufficient = result(20.0)
        val alsoSufficient = result(30.0)
        // under and over come first and sufficient and alsoSufficient both qualify, so the
        // earliest sufficient result must win.
        assertSame(sufficient, pick(under, over, sufficient, alsoSufficient))

        // Underexposed: the highest pxCenter among those lifted by more than 2 (not the dim 1.5 at 80).
        val underLow = result(4.0)
        val underHigh = result(12.0)
        val underNotWide = result(1.5, dark = 80.0)
        assertSame(underHigh, pick(underLow, over, underHigh, underNotWide, result(6.0)))

        // Overexposed only: the lowest pxCenter among the wide ones (not the 2.0 lift at 1).
        val overLow = result(40.0, clipping = 0.1)
        val overNotWide = result(2.0, clipping = 0.1, dark = 1.0)
        // No result is sufficient or underexposed here, so the overexposed rule decides.
        assertSame(overLow, pick(over, overLow, overNotWide, result(60.0, clipping = 0.3)))
    }

    @Test
    fun fallsBackToTheLastResultAndFailsOnNone() {
        val last = result(1.0)
        // Nothing qualifies: the 2.0 lift with clipping 0.5 is not wide, and the 0.5 and 1.0 lifts
        // are underexposed but not wide, so the last result is returned.
        assertSame(last, pick(result(2.0, clipping = 0.5), result(0.5), last))
        try {
            // An empty picker must throw NoSuchElementException rather than return null.
            pick()
            throw AssertionError("an empty picker must not pick")
        } catch (expected: NoSuchElementException) {
        }
    }
}

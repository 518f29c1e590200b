/*
 * The energy helper builds a SolverFunction with target 1000, sensitivity 4 and scale 2, calls it
 * with a half-second shutter and an ISO, and reads the AbsoluteEnergy value back. The iso helper
 * takes those three parameters explicitly and passes an energy instead of an ISO. The worked
 * numbers below trace each formula with those arguments.
 */
package exposure.ttl

import app.prefs.MathUtils
import energy.AbsoluteEnergy
import org.junit.Assert.assertEquals
import org.junit.Test
import timing.Duration

/**
 * SolverFunction's TTL mappings, as the solver calls them through Function2: variants 0 and 2
 * give the flash energy (target / iso - sensitivity * seconds) / scale for a shutter and ISO
 * (negative when ambient light alone exceeds the target), variant 3 inverts that to the rounded
 * ISO target / (scale * energy + sensitivity * seconds), and variant 1 gives the rounded ISO
 * scale / (energy * target + sensitivity * seconds).
 */
class SolverFunctionRuleTest {

    /**
     * Half a second is the seconds term, 0.5, in every formula below.
     */
    private val halfSecond = Duration(MathUtils.durationOfMillis(500))

    /**
     * Arguments are in the order target, sensitivity, scale, variant, and the result is cast to
     * AbsoluteEnergy.
     */
    private fun energy(variant: Int, iso: Int) =
        (SolverFunction(1000.0, 4.0, 2.0, variant).invoke(halfSecond, iso) as AbsoluteEnergy).value

    private fun iso(variant: Int, energy: Double, target: Double, sensitivity: Double, scale: Double) =
        SolverFunction(target, sensitivity, scale, variant).invoke(halfSecond, AbsoluteEnergy(energy))

    @Test
    fun energyForShutterAndIsoAndBack() {
        // (1000 / 100 - 4 * 0.5) / 2 = 4; (1000 / 1000 - 2) / 2 = -0.5.
        assertEquals(4.0, energy(0, 100), 1e-9)
        assertEquals(4.0, energy(2, 100), 1e-9)
        assertEquals(-0.5, energy(0, 1000), 1e-9)
        // 1000 / (2 * 4 + 4 * 0.5) = 100, the ISO the energy was solved for; 1000 / 10.9 = 91.7 rounds to 92.
        assertEquals(100, iso(3, 4.0, 1000.0, 4.0, 2.0))
        assertEquals(92, iso(3, 4.45, 1000.0, 4.0, 2.0))
    }

    @Test
    fun variantOneSolvesIsoFromEnergyTimesTarget() {
        // 100 / (4 * 0.5 + 3 * 0.5) = 28.57, rounded to 29.
        assertEquals(29, iso(1, 4.0, 0.5, 3.0, 100.0))
    }
}

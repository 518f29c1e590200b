/*
 * Builds one ShutterEnergyFunction for each direction with the same 100 and 8.0 arguments. It
 * checks that an ISO turned into an energy comes back as the same ISO, then checks one reverse
 * case whose result is not a whole number.
 */
package exposure2

import app.prefs.MathUtils
import energy.AbsoluteEnergy
import org.junit.Assert.assertEquals
import org.junit.Test
import timing.Duration

/**
 * ShutterEnergyFunction's two directions: variant 0 maps (shutter, ISO) to the energy
 * shutterTime / iso - factor * seconds; any other variant maps (shutter, energy) back to the
 * rounded ISO shutterTime / (energy + factor * seconds).
 */
class ShutterEnergyRuleTest {

    /**
     * 250 ms is the 0.25 seconds used in the worked sums below.
     */
    private val quarterSecond = Duration(MathUtils.durationOfMillis(250))

    @Test
    fun mapsIsoToEnergyAndEnergyBackToRoundedIso() {
        // 100 / 20 - 8 * 0.25 = 3, and 100 / (3 + 2) = 20 back.
        val energy = ShutterEnergyFunction(100f, 8.0, 0).invoke(quarterSecond, 20) as AbsoluteEnergy
        assertEquals(3.0, energy.value, 1e-6)
        val toIso = ShutterEnergyFunction(100f, 8.0, 1)
        assertEquals(20, toIso.invoke(quarterSecond, AbsoluteEnergy(3.0)))
        // 100 / (1.9 + 2) = 25.6 rounds to 26.
        assertEquals(26, toIso.invoke(quarterSecond, AbsoluteEnergy(1.9)))
    }
}

// Conversions between absolute flash energies and energies given in stops relative to another.
@file:JvmName("EnergyMath")

package energymath

import energy.AbsoluteEnergy
import energy.plus
import scalars.ScalarValue
import units.Stops
import kotlin.math.log2

/** The energy [relative] stops away from [reference]: 0 is [reference] itself, -1 is half of it. */
fun absoluteEnergyOf(reference: AbsoluteEnergy, relative: ScalarValue): AbsoluteEnergy =
    reference + Stops(relative.value)

/** The offset in stops that takes [reference] to [energy]: twice the energy is +1 stop. */
fun combineEnergy(energy: AbsoluteEnergy, reference: AbsoluteEnergy): Stops =
    Stops(log2(energy.value / reference.value))

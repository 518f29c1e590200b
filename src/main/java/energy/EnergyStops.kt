@file:JvmName("EnergyStops")

package energy

import units.Stops
import kotlin.math.pow

/** This energy moved by [stops]: +1 stop doubles it, -1 stop halves it. */
operator fun AbsoluteEnergy.plus(stops: Stops): AbsoluteEnergy = AbsoluteEnergy(value * 2.0.pow(stops.value))

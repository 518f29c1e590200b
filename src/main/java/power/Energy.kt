package power

/** The name ActionHandler's HSS energy band uses for [energy.AbsoluteEnergy]. */
typealias Energy = energy.AbsoluteEnergy

package power

/** The name ActionHandler's HSS energy band uses for [energy.EnergyValue]. */
typealias EnergyValue = energy.EnergyValue

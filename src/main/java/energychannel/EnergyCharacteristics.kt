package energychannel

import energy.AbsoluteEnergy

/** A flash channel described by its full energy, against which its relative energies are scaled. */
class EnergyCharacteristics(@JvmField val energy: AbsoluteEnergy)

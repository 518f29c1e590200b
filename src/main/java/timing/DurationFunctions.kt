package timing

import config.ConfigSelector

/** A duration of [value] in the unit coded [unit] (ConfigSelector.durationOf). */
fun durationOf(value: Int, unit: Int): Duration = ConfigSelector.durationOf(value, unit)

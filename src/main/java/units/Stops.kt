package units

/**
 * A change of light in photographic stops: one stop doubles it, minus one stop halves it.
 */
data class Stops(val value: Double)

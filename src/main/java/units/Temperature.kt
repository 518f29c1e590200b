package units

/** The name GroupLoadLambda uses for a colour temperature in kelvin ([temperature.Kelvin]). */
typealias Temperature = temperature.Kelvin

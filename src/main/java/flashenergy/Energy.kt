package flashenergy

/** The name ExposureCaptureCoroutine uses for [energy.AbsoluteEnergy]: a flash energy. */
typealias Energy = energy.AbsoluteEnergy

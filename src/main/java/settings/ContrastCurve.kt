package settings

/** The name ExposureController uses for [imaging.ToneCurve]. */
typealias ContrastCurve = imaging.ToneCurve

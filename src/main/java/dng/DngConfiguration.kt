package dng

/** A camera's two DNG colour configurations (for the two reference illuminants). */
typealias DngConfiguration = camera.color2.ItemStateActive

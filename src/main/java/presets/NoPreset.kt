package presets

/**
 * The value ModeLauncher's preset flow emits while the white balance mode is Auto, when no
 * preset applies.
 */
object NoPreset

package app.capture.pipeline

import camera.color.ColorConfiguration
import camera.color2.ItemStateActive

/**
 * The name ActionHandler's usable-cameras branch (kind 4) uses for
 * [ItemStateActive.configuration1], the first colour configuration of a camera's setup
 * (camera.color2.CameraColorProcessor reads it as `val primary = cameraSettings.configuration1`).
 */
val ItemStateActive.primary: ColorConfiguration?
    get() = configuration1

/**
 * The name ActionHandler's usable-cameras branch (kind 4) uses for
 * [ItemStateActive.configuration2], the second colour configuration (CameraColorProcessor's
 * `secondary`).
 */
val ItemStateActive.secondary: ColorConfiguration?
    get() = configuration2

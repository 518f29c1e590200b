package camerasetup

/**
 * The name ActionHandler's usable-cameras branch uses for [camera.color2.ItemStateActive], a
 * camera's pair of DNG colour configurations in the calibration.
 */
typealias CameraSetup = camera.color2.ItemStateActive

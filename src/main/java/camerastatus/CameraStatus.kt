package camerastatus

/**
 * The name ActionHandler's usable-cameras branch uses for [app.camera2.DeviceCharacteristics], a
 * camera's entry in the calibration's device characteristics.
 */
typealias CameraStatus = app.camera2.DeviceCharacteristics

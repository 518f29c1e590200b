package session

/** A camera's frame rate and frame duration support: the capture session's device characteristics. */
typealias DeviceCharacteristics = app.camera2.DeviceCharacteristics

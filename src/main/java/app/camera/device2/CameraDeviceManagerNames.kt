package app.camera.device2

/**
 * The name debounceJob uses for [CameraDeviceManager.sessionConfiguration], the manager's only
 * flow of session configurations (its provider's configurations for this camera, nulls dropped).
 * The manager's own init collects it at the same step, sending each one as a Configure command.
 */
internal val CameraDeviceManager.sessionConfigurationFlow
    get() = sessionConfiguration

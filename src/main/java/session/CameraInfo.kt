package session

/** The name the camera session coroutines (CameraFetchCoroutine, ConfigurationCollector) use for [app.camera2.DeviceCharacteristics]. */
typealias CameraInfo = app.camera2.DeviceCharacteristics

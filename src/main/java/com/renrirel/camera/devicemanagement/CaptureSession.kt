package com.renrirel.camera.devicemanagement

/**
 * The name CaptureSessionLifecycleManager uses for [app.camera.device2.CameraDeviceManager], the
 * opened device it holds (null while none is open). Its twin,
 * app.camera.device2.CaptureSessionController, holds a `MutableStateFlow<CameraDeviceManager?>`.
 */
typealias CaptureSession = app.camera.device2.CameraDeviceManager

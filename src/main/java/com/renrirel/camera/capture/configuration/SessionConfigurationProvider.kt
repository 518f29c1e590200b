package com.renrirel.camera.capture.configuration

/**
 * The name CaptureSessionLifecycleManager uses for [app.camera2.CameraInfoProvider], the session
 * configuration provider its twin app.camera.device2.CaptureSessionController takes.
 */
typealias SessionConfigurationProvider = app.camera2.CameraInfoProvider

package com.renrirel.camera.devicemanagement

/**
 * The name CaptureSessionLifecycleManager uses for [app.camera.device2.PublicState], the state of
 * the held device as [app.camera.device2.CameraDeviceManager.state] shows it outside the manager.
 */
typealias SessionState = app.camera.device2.PublicState

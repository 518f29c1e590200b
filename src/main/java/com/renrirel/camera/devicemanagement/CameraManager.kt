package com.renrirel.camera.devicemanagement

/**
 * The name CaptureSessionLifecycleManager uses for [app.camera.device2.CameraDeviceController],
 * the controller that opens camera devices and takes them back. Its twin,
 * app.camera.device2.CaptureSessionController, takes the same controller in the same first slot.
 */
typealias CameraManager = app.camera.device2.CameraDeviceController

package com.renrirel.camera.devicemanagement

import app.camera.device2.CameraDeviceController
import app.camera.device2.CameraDeviceManager

/**
 * The name CaptureSessionLifecycleManager.releaseSession uses for
 * [CameraDeviceController.submitDevice]: hands an opened device back to be closed. Its twin,
 * app.camera.device2.CaptureSessionController.release, does
 * `sessionState.value?.let(cameraManager::submitDevice)` at the same step.
 */
internal fun CameraDeviceController.release(device: CameraDeviceManager) = submitDevice(device)

package app.camera

/**
 * The name CameraCalibrationService.calibrateCamera and MultiCameraCalibrator.calibrateAll use for
 * [CaptureOptions], the per-camera DeviceCharacteristics map their callers pass
 * (CalibrationRunner hands over `viewModel.characteristicsProvider: CaptureOptions`) and that goes
 * on into [CameraStreamFactoryProvider.create].
 */
typealias FrameRequest = CaptureOptions

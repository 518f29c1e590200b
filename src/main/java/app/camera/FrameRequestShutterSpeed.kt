package app.camera

import rb.Bucket

/**
 * The name ExposureController.captureExposure uses for [app.frame.FrameRequest.exposureCompensation],
 * the exposure time of the request: buildCaptureRequest fills that slot with the shutter speed
 * (`FrameRequest(iso, shutterSpeed)`), and searchExposure takes it back as `shutterSpeed: Bucket`.
 */
val app.frame.FrameRequest.shutterSpeed: Bucket
    get() = exposureCompensation

package app.camera.capture

import android.util.Size
import camera.ImageConfiguration

/**
 * The name CameraFlowHandler's session branch (kind 0) uses for [ImageConfiguration.imageSize];
 * its twin CameraStreamFactory.findCamera reads `previewSurface.configuration.imageSize` at the
 * same step.
 */
val ImageConfiguration.size: Size
    get() = imageSize

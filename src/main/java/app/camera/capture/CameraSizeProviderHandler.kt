package app.camera.capture

import android.os.Handler

/**
 * The name CameraFlowHandler's session branch (kind 0) uses for [CameraSizeProvider.cameraHandler];
 * its twin CameraStreamFactory.findCamera passes the camera handler to the preview ImageListener
 * at the same step.
 */
val CameraSizeProvider.handler: Handler
    get() = cameraHandler

package capturemetadata

import camera.capture3.AutoFlash

/**
 * The name ExposureCaptureCoroutine's smart-mode ambient branch uses for [AutoFlash.INSTANCE]
 * (a Java singleton, so it is handed on by a getter rather than a type alias).
 */
val SimpleAmbientMetadata: AutoFlash
    get() = AutoFlash.INSTANCE

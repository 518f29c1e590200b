package cameravalue

import app.exposure.ShutterSpeeds
import rb.Bucket
import timing.Duration

/**
 * The name ExposureCaptureCoroutine uses for [ShutterSpeeds.toShutterSpeed]: the shutter value of
 * a duration, as the quavatia request and the last-capture settings take it.
 */
fun shutterValueOf(duration: Duration): Bucket = ShutterSpeeds.toShutterSpeed(duration)

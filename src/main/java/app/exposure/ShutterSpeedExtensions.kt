package app.exposure

import rb.Bucket
import timing.Duration

/** The listed shutter speed for this exposure time (ShutterSpeeds.toShutterSpeed). */
fun Duration.toShutterSpeed(): Bucket = ShutterSpeeds.toShutterSpeed(this)

/** The exposure time of a shutter speed bucket. */
val Bucket.duration: Duration
    get() = (this as ShutterSpeed).duration

@file:JvmName("ToShutterSpeed")

package exposure

import app.exposure.toShutterSpeed as listedShutterSpeed
import rb.Bucket
import timing.Duration

/** The name SensorSampler uses for [app.exposure.toShutterSpeed]: the listed shutter speed for this exposure time. */
fun Duration.toShutterSpeed(): Bucket = listedShutterSpeed()

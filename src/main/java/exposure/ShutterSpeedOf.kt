@file:JvmName("ShutterSpeedOf")

package exposure

import app.exposure.ShutterSpeeds
import timing.Duration

/** The shutter speed of the given exposure time, as ShutterSpeeds picks it. */
fun shutterSpeed(duration: Duration) = ShutterSpeeds.toShutterSpeed(duration)

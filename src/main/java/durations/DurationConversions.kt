@file:JvmName("DurationConversions")

package durations

import config.ConfigSelector
import timing.Duration

/** This many units as a project duration; units are numbered as in Duration.toDouble (1 = ns, 3 = ms). */
fun Double.toDuration(unit: Int): Duration = ConfigSelector.fromDouble(this, unit)

/** This many nanoseconds (the unit of Duration.toLong()) as a project duration. */
fun Long.toDuration(): Duration = ConfigSelector.nanoseconds(this)

/** The name SampleFrameCoroutine uses for the stdlib's Long.toDuration, in the project's duration type. */
fun durationFromLong(value: Long, unit: Int): Duration = ConfigSelector.durationFromLong(value, unit)

/** The name SampleFrameCoroutine uses for the stdlib's Int.toDuration, in the project's duration type. */
fun durationFromInt(value: Int, unit: Int): Duration = ConfigSelector.durationFromInt(value, unit)

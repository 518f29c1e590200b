@file:JvmName("ToDuration")

package conversion

import durations.toDuration as nanosecondsToDuration
import timing.Duration

/** The name FrameReadingTimeCoroutine uses for [durations.toDuration]: this many nanoseconds as a project duration. */
fun Long.toDuration(): Duration = nanosecondsToDuration()

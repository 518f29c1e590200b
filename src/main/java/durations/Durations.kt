package durations

import config.ConfigSelector
import timing.Duration

/** This many nanoseconds as a project duration. */
val Long.nanoseconds: Duration
    get() = ConfigSelector.nanoseconds(this)

package app.scheduling

import timing.Duration

/**
 * How a triple-shot scheduler paces its sync shots: the BLE connection interval it starts from,
 * how many intervals one shot takes, and how many shots may wait for a result before it gives up.
 */
data class SchedulerParameters(
    val connectionInterval: Duration,
    val intervalsPerShot: Int,
    val maxDelayedShots: Int,
)

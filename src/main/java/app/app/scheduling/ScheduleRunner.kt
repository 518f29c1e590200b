/*
 * Runs the scheduler's shot-firing loop within a coroutine scope until it ends.
 */
package app.scheduling

import kotlinx.coroutines.coroutineScope

internal class ScheduleRunner(private val scheduler: ShotScheduler) {
    suspend fun run() {
        coroutineScope {
            scheduler.fireShots()
        }
    }
}

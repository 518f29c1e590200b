/*
 * Builds a shot scheduler from the session's link, clock, calibration, parameters and shared
 * state, then runs its firing loop and an interval observer concurrently.
 */
package app.scheduling

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class SchedulerStarter(private val source: TripleShotSession) {
    suspend fun run() {
        val scheduler = ShotScheduler(
                link = source.link,
                characteristics = source.characteristics,
                peripheralTimeParser = source.peripheralTimeParser,
                masterClock = source.masterClock,
                calibrationDataProvider = source.calibrationDataProvider,
                connectionIntervalOutput = source.connectionIntervalOutput,
                parameters = source.parameters,
                state = source.state)

        // The scope waits for both children, and an exception in either cancels the other, so
        // firing stops if the observer fails.
        coroutineScope {
            launch { ScheduleRunner(scheduler).run() }
            launch { StateObserver(source, scheduler).run() }
        }
    }
}

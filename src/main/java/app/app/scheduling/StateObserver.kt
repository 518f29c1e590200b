/*
 * Copies each connection-interval update from the session into the scheduler, which republishes
 * it.
 */
package app.scheduling

internal class StateObserver(
    private val source: TripleShotSession,
    private val scheduler: ShotScheduler
) {
    suspend fun run(): Nothing = source.connectionUpdates.collect { interval ->
        scheduler.connectionInterval = interval
    }
}

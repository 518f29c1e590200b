package app.scheduling

/**
 * The name TripleShotObserver uses for [SchedulingFlowCollector], the collector of the shot
 * results the flash reports. Its twin SchedulingCoroutine launches the observer with the
 * [ShotScheduler], and the observer collects the scheduler's `flashSubject` (the notification
 * characteristic) into `DismissEvent(scheduler, 0)`: the constructor (ShotScheduler, int) and
 * id 0, the shot-result branch.
 */
typealias DismissEvent = SchedulingFlowCollector

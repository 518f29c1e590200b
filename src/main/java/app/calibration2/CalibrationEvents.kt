/*
 * Exposes a channel as a flow of statuses: receiveAsFlow hands each event to one collector only,
 * and post offers an event without suspending and ignores the result.
 */
package app.calibration2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The calibration view model's one-off events as the screen collects them; post sends one from
 * outside the view model (the bound actions of its buttons).
 */
class CalibrationEvents(private val channel: Channel<CalibrationStatus>) :
    Flow<CalibrationStatus> by channel.receiveAsFlow() {

    fun post(event: CalibrationStatus) {
        channel.trySend(event)
    }
}

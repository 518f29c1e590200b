package app.bluetooth

import kotlinx.coroutines.delay

/** Waits [delay] milliseconds, then moves the device to [IdleState]. */
class DelayedDisconnect(private val delay: Long, private val device: GattConnectionMachine) {
    /**
     * The caller is suspended for the whole delay before the event is sent.
     */
    suspend fun run() {
        delay(delay)
        device.sendEvent(IdleState)
    }
}

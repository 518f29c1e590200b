package app.bluetooth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [delay] milliseconds, then moves the device to [IdleState]. */
class DelayedDisconnect(private val delay: Long, private val device: GattConnectionMachine) : suspend (CoroutineScope) -> Unit {

    /** Launched by the machine in its scope, as a coroutine block. */
    constructor(delay: Long, device: GattConnectionMachine, completion: Continuation<*>?) : this(delay, device)

    override suspend fun invoke(scope: CoroutineScope) = run()
    /**
     * The caller is suspended for the whole delay before the event is sent.
     */
    suspend fun run() {
        delay(delay)
        device.sendEvent(IdleState.INSTANCE)
    }
}

/*
 * Collects the device manager's device lists and, for each list, suspends in coroutineScope until
 * ApplyToDevicesRoutine and everything it launched have finished or been cancelled.
 */
package app.flash2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The body that FlashLifecycleScope launches: for each device list of the device manager it runs
 * ApplyToDevicesRoutine (one connection routine per device) in a scope of its own, which a newer
 * list cancels together with its routines.
 */
class ChannelValueB(private val flashScope: FlashLifecycleScope) : suspend (CoroutineScope) -> Unit {

    /** The form the Java caller builds: the continuation is not used. */
    constructor(flashScope: FlashLifecycleScope, continuation: Continuation<*>?) : this(flashScope)

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused: each list's routines belong to the coroutineScope opened
        // for that list.
        flashScope.deviceManager.devices.collectLatest { devices ->
            coroutineScope(ApplyToDevicesRoutine(devices, flashScope, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

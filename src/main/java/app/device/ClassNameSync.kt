/*
 * Sends a device name over the owner's channel and, once the device acknowledges it, records the
 * full name with the name manager; any other reply stores the tag as the pending name instead.
 */
package app.device

import app.devicemanagement.DeviceNameManager
import device.messages.BleDeviceName
import device.messages.Response.Acknowledged as Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ClassNameSync(
    private val rawName: String,
    private val owner: DeviceNameCapability,
    private val tag: String?
) : suspend (CoroutineScope) -> Unit {

    /** Launched by the capability in its scope, as a coroutine block. */
    constructor(rawName: String, owner: DeviceNameCapability, tag: String?, completion: Continuation<*>?) : this(rawName, owner, tag)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The device gets the name without its "C1" prefix
        val cleanedName = if (rawName.startsWith("C1 ") || rawName.startsWith("C1")) {
            rawName.replace("C1 ", "").replace("C1", "")
        } else rawName
        val setResult = owner.channel.send(BleDeviceName(cleanedName)).await()
        // The manager stores rawName, prefix included.
        when (setResult) {
            is Success -> (owner.nameManager as DeviceNameManager).setName(owner.deviceId, rawName)

            else -> owner.pendingName.value = tag
        }
    }
}

package app.device

import app.devicemanagement.DeviceNameManager
import device.messages.BleDeviceName
import result.Success

class ClassNameSync(
    private val rawName: String,
    private val owner: DeviceNameCapability,
    private val tag: String
) {
    suspend operator fun invoke() {
        // The device gets the name without its "C1" prefix
        val cleanedName = if (rawName.startsWith("C1 ") || rawName.startsWith("C1")) {
            rawName.replace("C1 ", "").replace("C1", "")
        } else rawName
        val setResult = owner.flows.request(BleDeviceName(cleanedName))
        when (setResult) {
            is Success -> (owner.nameManager as DeviceNameManager).setName(owner.deviceId, rawName)

            else -> owner.nameState.value = tag
        }
    }
}

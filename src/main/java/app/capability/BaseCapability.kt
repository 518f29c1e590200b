/*
 * Two ways to apply a value to a device capability: setValue updates local state and sends without
 * waiting, while processState suspends on the send and updates only afterwards.
 */
package app.capability

import bus.FlowUtils
import device.messages.OutgoingMessage
import values.NameSetter

/**
 * A device capability with no scope of its own: its value mirrors what the device reports, and a
 * value set locally is applied at once and sent to the device as [toMessage] builds it.
 */
abstract class BaseCapability(@JvmField val channel: FlowUtils) : ValueFeature(), NameSetter {

    abstract fun toMessage(value: Any?): OutgoingMessage

    override fun setValue(value: Any?) {
        update(value)
        channel.send(toMessage(value))
    }

    companion object {
        /** Sends the value and waits for the device's answer before the local state takes it. */
        @JvmStatic
        suspend fun processState(owner: BaseCapability, value: Any?) {
            // If the send throws, update is never reached and the local value stays as it was.
            owner.channel.sendSuspend(owner.toMessage(value))
            owner.update(value)
        }
    }
}

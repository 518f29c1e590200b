package app.capability

import device.messages.DeviceRegistrationState
import device.messages.DeviceRegistrationStateCommand
import device.messages.OutgoingMessage
import devices.DeviceModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import provisioning.ProvisionState
import kotlin.reflect.KClass

/**
 * The registration rule of ModelGatedFeature: a model outside its gated families is not
 * supported, so the device's DeviceRegistrationState report maps straight to Provisioned
 * (registered) or Required (not) and nothing is sent back; a state set locally is applied and goes
 * out as DeviceRegistrationStateCommand, registered unless it is Required.
 */
class RegistrationStateRuleTest {

    private class Bus : bus.FlowUtils() {
        val subscribers = HashMap<KClass<*>, (Any) -> Any?>()
        val sent = ArrayList<OutgoingMessage>()
        override fun send(message: OutgoingMessage): Deferred<*>? { sent.add(message); return null }
        override suspend fun sendSuspend(message: OutgoingMessage): Any? = throw AssertionError()
        @Suppress("UNCHECKED_CAST")
        override fun subscribe(type: KClass<*>, subscriber: Function1<*, *>): DisposableHandle {
            subscribers[type] = subscriber as (Any) -> Any?
            return DisposableHandle { }
        }
        fun deliver(message: Any) = subscribers.getValue(message::class)(message)
    }

    @Test
    fun reportsMapToTheStateAndLocalStatesGoOutAsTheFlag() {
        val bus = Bus()
        val feature = ModelGatedFeature(bus, DeviceModel(7))
        assertFalse(feature.supported)

        bus.deliver(DeviceRegistrationState(false))
        assertSame(ProvisionState.Required, feature.current)
        bus.deliver(DeviceRegistrationState(true))
        assertSame(ProvisionState.Provisioned, feature.current)
        assertEquals(0, bus.sent.size)

        feature.setValue(ProvisionState.Required)
        assertSame(ProvisionState.Required, feature.current)
        feature.setValue(ProvisionState.Provisioned)
        assertEquals(listOf(false, true), bus.sent.map { (it as DeviceRegistrationStateCommand).isRegistered })
    }
}
